package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class PersonalCenterLongClickListener implements View.OnLongClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterLongClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press on the avatar opens the profile editor (nickname, sex, avatar).
        AppStackManager.getInstance().startActivity(activity, UpdateUserInfoV2Activity.class);
        return true;
    }
}
