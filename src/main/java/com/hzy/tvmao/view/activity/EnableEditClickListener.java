/*
 * Click handler that enables the nickname field on UpdateUserInfoActivity so it accepts typing.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class EnableEditClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    EnableEditClickListener(final UpdateUserInfoActivity n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        activity.nameEdit.setEnabled(true);
    }
}
