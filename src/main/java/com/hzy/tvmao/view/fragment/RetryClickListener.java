/*
 * Retries the brand load when the error view of ChooseBrandFragment is tapped.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ChooseBrandFragment fragment;
    RetryClickListener(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadBrands();
    }
}
