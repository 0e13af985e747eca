/*
 * Sends a new nickname to the server and reports its reply. requestData calls updateUserInfo with
 * only the nickname set and turns the returned array into a ChannelItem wrapped with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 手动修改用户昵称
 *
 */
class ChangeNickNameTask extends KeyedTask {
	final CommentControl control;
	//新昵称
	final String nickName;

	ChangeNickNameTask(CommentControl keyedTaskApi, ControlCallback callback, String taskKey,String nickName) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.nickName = nickName;
	}

	@Override
	protected ControlResponseBean requestData() {
		// The other four arguments are null, so nickName is the only value supplied.
		JSONArray array = ApiClient2.updateUserInfo(nickName, null, null, null, null);
		ChannelItem item = null;
		if (array == null) {
			return new ControlResponseBean(1, "", item);
		}
        // A null array returns a response without an item. A JSONException still returns status 1
        // with a partly filled item.
        try {
        	item = new ChannelItem();
            // Index 0 holds the int result and index 1 the message, so [0, "ok"] gives result 0
            // and message "ok".
            item.result = array.getInt(0);
            item.message = array.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ControlResponseBean(1, "", item);
	}
}
