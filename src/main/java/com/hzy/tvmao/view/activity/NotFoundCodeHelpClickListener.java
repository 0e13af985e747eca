/*
 * On click, calls the help activity's openQqChat with the QQ number configured in LegacyApiConfig
 * for not-found code help.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;

class NotFoundCodeHelpClickListener implements View.OnClickListener {
    final NotFoundCodeHelpActivity activity;

    NotFoundCodeHelpClickListener(NotFoundCodeHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openQqChat(LegacyApiConfig.notFoundQqNumber);
    }
}
