/*
 * Feeds every text change in the filter box to ChooseBrandFragment.filterBrands.
 */
package com.hzy.tvmao.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final ChooseBrandFragment fragment;

    SearchTextWatcher(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Runs on each edit, deletions included, so clearing the box sends an empty sequence that
        // switches back to the brand list.
        fragment.filterBrands(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
