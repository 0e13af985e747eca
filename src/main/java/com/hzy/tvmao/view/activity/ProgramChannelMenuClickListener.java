/*
 * Builds a new channel pop-up on each click and shows it below the clicked view only when the
 * detail activity has more than one pair program. Picks are handled by
 * ProgramChannelItemClickListener.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.widget.PopMenuChannels;

class ProgramChannelMenuClickListener implements View.OnClickListener {
    final ProgramDetailActivity activity;

    ProgramChannelMenuClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.channelMenu = new PopMenuChannels(activity);
        // With a null, empty or single-item list, the new menu is still stored on the activity but
        // never shown.
        if (activity.pairPrograms != null && activity.pairPrograms.size() > 1) {
            activity.channelMenu.setItems(activity.pairPrograms);
            activity.channelMenu.showAsDropDown(view);
            activity.channelMenu.setOnItemClickListener(new ProgramChannelItemClickListener(this));
        }
    }
}
