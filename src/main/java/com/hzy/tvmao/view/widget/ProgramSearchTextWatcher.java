/*
 * Watches the search field of a ProgramSearchView and, after each edit, shows the clear icon only
 * while there is text. It also sends the full current text to the view's search listener if one is
 * set.
 */
package com.hzy.tvmao.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ProgramSearchTextWatcher implements TextWatcher {
    /* keep a reference */
    final ProgramSearchView searchView;
    /**
     * True while the field is known to be empty; this way visibility changes only when the text
     * moves between empty and non-empty.
     */
    private boolean isnull;

    ProgramSearchTextWatcher(ProgramSearchView tab) {
        this.searchView = tab;
        isnull = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty treats both null and zero-length text as empty.
        if (TextUtils.isEmpty(s)) {
            if (!isnull) {
                searchView.mSearchClear
                        .setVisibility(View.INVISIBLE);
                isnull = true;
            }
        } else {
            if (isnull) {
                searchView.mSearchClear
                        .setVisibility(View.VISIBLE);
                isnull = false;
            }
        }
        // The listener gets called after every edit, even when the clear icon's visibility did not
        // change.
        if (searchView.mSearchListener != null)
            searchView.mSearchListener.onTextChanged(s.toString());
    }

}
