/*
 * Enables the nickname submit button only while the field holds some non-whitespace text. It also
 * records the selection bounds after each edit and the text seen before each edit.
 */
package com.hzy.tvmao.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

class NicknameTextWatcher implements TextWatcher {
    final UserDialogHelper outer;
    final Button button;
    final EditText editText;
    private int selStart;
    private int selEnd;
    private CharSequence lastText;

    NicknameTextWatcher(UserDialogHelper helper, Button button, EditText editText)
    {
        outer = helper;
        this.button = button;
        this.editText = editText;

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        selStart = editText.getSelectionStart();
        selEnd = editText.getSelectionEnd();
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        lastText = charsequence;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        AppLog.debug("变化");
        // The text is trimmed before the length check, so "  " keeps the button disabled while "
        // a" enables it.
        if (charsequence.toString().trim().length() > 0)
            button.setEnabled(true);
        else
            button.setEnabled(false);
    }
}
