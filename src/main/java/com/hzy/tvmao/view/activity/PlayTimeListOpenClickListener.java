/*
 * Opens the play time list for the program shown on the detail screen, passing its type id and
 * resource id in a Bundle.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class PlayTimeListOpenClickListener implements View.OnClickListener {
    final ProgramDetailActivity activity;

    PlayTimeListOpenClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // These plain string keys must match the ones PlayTimeListActivity reads. typeId is stored
        // as a short.
        bundle.putShort("BUNDLE_DETAIL_PROGRAM_TYPEID", activity.typeId);
        bundle.putString("BUNDLE_DETAIL_PROGRAM_RESID", activity.resId);
        AppStackManager.getInstance().startActivity(activity, PlayTimeListActivity.class, bundle);
    }
}
