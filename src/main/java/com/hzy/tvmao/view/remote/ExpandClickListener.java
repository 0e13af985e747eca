/*
 * Opens the expand-key dialog with the page's expandKeys, the list that refreshState(true) filled
 * in earlier.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final AcRemotePage page;

    ExpandClickListener(AcRemotePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.showExpandDialog(page.expandKeys);
    }
}
