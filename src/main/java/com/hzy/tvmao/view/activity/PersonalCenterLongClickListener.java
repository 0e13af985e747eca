package com.hzy.tvmao.view.activity;

import android.view.View;

class PersonalCenterLongClickListener implements View.OnLongClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterLongClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
