/*
 * Closes the program search screen when clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class SearchProgramCloseListener implements View.OnClickListener {
    final SearchProgramActivity activity;

    SearchProgramCloseListener(SearchProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
