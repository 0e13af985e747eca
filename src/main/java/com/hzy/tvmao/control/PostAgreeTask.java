/*
 * Sends a like for one comment. requestData posts the agree id with a fixed first argument of 45
 * and wraps the server's [result, message] array as a ChannelItem with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 给一条评论点赞
 *
 */
class PostAgreeTask extends KeyedTask {
	final CommentControl control;
	//点赞ID
	final String agreeId;

	PostAgreeTask(CommentControl keyedTaskApi, ControlCallback callback, String taskKey,String agreeId) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.agreeId = agreeId;
	}

	@Override
	protected ControlResponseBean requestData() {
		// A null array returns a response without an item.
		JSONArray array = ApiClient2.postAgree((short)45, agreeId);
		ChannelItem item = null;
		if (array == null) {
			return new ControlResponseBean(1, "", item);
		}
        // Index 0 is read as the int result and index 1 as the message. If either read fails, the
        // item keeps what was already set and is still returned with status 1.
        try {
        	item = new ChannelItem();
            item.result = array.getInt(0);
            item.message = array.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ControlResponseBean(1, "", item);
	}
}
