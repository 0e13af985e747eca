/*
 * Hides the search keyboard when the user touches the results area.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchProgramTouchListener implements View.OnTouchListener {
    final SearchProgramActivity activity;

    SearchProgramTouchListener(SearchProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchView.hideSoftKeyboard();
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work.
        return false;
    }
}
