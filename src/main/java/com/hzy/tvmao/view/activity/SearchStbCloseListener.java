/*
 * Closes the set-top box search screen when clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class SearchStbCloseListener implements View.OnClickListener {
    final SearchStbActivity activity;

    SearchStbCloseListener(SearchStbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
