/*
 * Click handler that enables the nickname field on UpdateUserInfoV2Activity so the user can edit
 * it.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

class EnableEditClickListenerV2 implements View.OnClickListener {
    final UpdateUserInfoV2Activity activity;

    EnableEditClickListenerV2(final UpdateUserInfoV2Activity n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        activity.nameEdit.setEnabled(true);
    }
}
