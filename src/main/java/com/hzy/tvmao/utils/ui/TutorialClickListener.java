/*
 * Click handler that opens UsingTutorialActivity from the context it was built with;
 * ChannelTipHelper wires it to the tip's ..._no button.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.view.activity.UsingTutorialActivity;

class TutorialClickListener implements View.OnClickListener {
    final ChannelTipHelper owner;
    final Context context;     TutorialClickListener(ChannelTipHelper helper,Context context) {
        owner = helper;
        this.context = context;
    }
    @Override
    public void onClick(View view) {
        // ChannelTipHelper casts this context to Activity before passing it, so no
        // FLAG_ACTIVITY_NEW_TASK is needed here.
        Intent intent = new Intent(context, UsingTutorialActivity.class);
        context.startActivity(intent);
    }
}
