package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hzy.tvmao.TmApp;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    private static InputMethodManager imm() {
        return (InputMethodManager) TmApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Toggles the keyboard on for whatever view has focus. */
    public static void showKeyboard() {
        imm().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides a keyboard shown by showKeyboard(). */
    public static void hideKeyboard() {
        imm().toggleSoftInput(0, 0);
    }
}
