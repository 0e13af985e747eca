/*
 * Reacts to edits in the program search box, either running a search or hiding the results.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.view.widget.ProgramSearchView;

class SearchProgramTextListener implements ProgramSearchView.SearchListener {
    final SearchProgramActivity activity;

    SearchProgramTextListener(SearchProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text) {
        // Text made only of whitespace hides the results without a search; other text is searched
        // as typed, including its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            activity.resultList.setVisibility(View.INVISIBLE);
        } else {
            activity.search(text);
        }
    }

    /**
     * This callback is left empty, so only text changes trigger searches.
     */
    @Override
    public void onSearchStarted(String text) {
    }
}
