/*
 * Builds the parameter map for creating a vote from a SettingItem, posts it through
 * ApiClient2.addVote, and maps the JSON array reply to a ControlResponseBean. It runs through
 * KeyedTask, so it starts only when the network is available.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.result.SettingItem;
import com.seldeno.app.gionee.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class AddVoteTask extends KeyedTask {

    final VoteController voteController;
    final SettingItem voteData;

    AddVoteTask(VoteController owner, ControlCallback callback, String key, SettingItem voteData) {
        super(owner, callback, key);
        this.voteController = owner;
        this.voteData = voteData;
    }

    @Override
    protected ControlResponseBean request() {
        ControlResponseBean controlResponseBean = null;
        // Each SettingItem field is reused for a vote parameter, and every value is sent as a
        // string.
        HashMap param = new HashMap<String, String>();
        param.put("title", voteData.getName());
        param.put("typeId", "" + voteData.getId());
        // The enabled flag becomes viewVoted, with "1" for true and "0" for false.
        if (voteData.isEnabled()) {
            param.put("viewVoted", "1");
        } else {
            param.put("viewVoted", "0");
        }
        List<String> items = voteData.getTags();
        // Options are numbered from 1 by their position in the list, and empty ones are skipped
        // without renumbering. For example, tags ["A", "", "C"] send item1=A and item3=C.
        for (int i = 0; i < items.size(); i++) {
            String op = items.get(i);
            if (!TextUtils.isEmpty(op)) {
                param.put("item" + (i + 1), op);
            }
        }
        // This counts every tag, empty ones included, so the example above sends itemCount=3.
        param.put("itemCount", String.valueOf(items.size()));
        // When the item is selected, num is 1; otherwise num equals the tag count, for example 3
        // for three tags.
        if (voteData.isSelected()) {
            param.put("num", "1");
        } else {
            param.put("num", String.valueOf(items.size()));
        }
        param.put("expire", voteData.getDesc());
        param.put("resId", voteData.getIcon());
        JSONArray r = ApiClient2.addVote(param);
        // -2 is the same code KeyedTask delivers when there is no network.
        if (r == null) {// 无响应
            return new ControlResponseBean(-2);
        }
        try {
            // The server code is at index 0 of the reply and the message is at index 1.
            int rc = r.getInt(0);
            String rm = r.getString(1);
            if (r != null && rm instanceof String) {
                if (rc == 1) {
                    controlResponseBean = new ControlResponseBean(rc, rm, null);
                } else {
                    controlResponseBean = new ControlResponseBean(rc, rm, null);
                }
            } else {// 操作不成功
                controlResponseBean = new ControlResponseBean(rc, TmApp.getInstance().getResources().
                        getString(R.string.text_votedata_control_exception), null);
            }
        } catch (JSONException e) {
            // A reply that cannot be read gives code 0 with a null message.
            controlResponseBean = new ControlResponseBean(0, null, null);
            e.printStackTrace();
        }
        return controlResponseBean;
    }
}
