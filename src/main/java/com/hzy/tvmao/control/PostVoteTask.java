/*
 * Submits one option for a vote and maps the JSON array reply to a bean. Code 1 gets a localized
 * success message in place of the server's; other codes keep the server message. No reply gives
 * -2, and a reply that cannot be read gives 0 with a localized error.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.seldeno.app.gionee.R;

import org.json.JSONArray;
import org.json.JSONException;

class PostVoteTask extends KeyedTask {

    final VoteController voteController;
    final int voteId;
    final String voteItem;

    PostVoteTask(VoteController owner, ControlCallback callback, String key, int voteId, String voteItem) {
        super(owner, callback, key);
        this.voteController = owner;
        this.voteId = voteId;
        this.voteItem = voteItem;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean controlResponseBean = null;
        // The third argument is always an empty string.
        JSONArray r = ApiClient2.postVote(voteId, voteItem, "");
        if (r == null) {// 无响应
            return new ControlResponseBean(-2);
        }
        try {
            // The code is at index 0 and the message at index 1.
            int rc = r.getInt(0);
            String rm = r.getString(1);
            if (r != null) {
                if (rc == 1) {
                    rm = TmApp.getInstance().getResources().getString(R.string.text_votedata_vote_success);
                    controlResponseBean = new ControlResponseBean(rc, TmApp.getInstance().getResources().
                            getString(R.string.text_votedata_vote_success), null);
                } else {
                    controlResponseBean = new ControlResponseBean(rc, rm, null);
                }
            }
        } catch (JSONException e) {
            controlResponseBean = new ControlResponseBean(0, TmApp.getInstance().getResources().
                    getString(R.string.text_votedata_happen_exception), null);
            e.printStackTrace();
        }
        return controlResponseBean;
    }
}
