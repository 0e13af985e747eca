/*
 * Posts a new comment and returns the server's answer. requestData sends the type, resource id,
 * user id, nickname and content to postComment, then turns the [result, message] reply into a
 * ChannelItem wrapped with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 发表评论
 *
 */
class PostCommentTask extends KeyedTask {
	final CommentControl control;
	//资源类型
	final short resourceType;
	//资源ID.
	final String resourceId;
	//用户ID
	final String userId;
	final String nickName;
	final String content;

	/**
	 * userId and nickName come before content here, while CommentControl.postComment takes content
	 * third; keep the order in step when editing either one.
	 */
	PostCommentTask(CommentControl keyedTaskApi, ControlCallback callback, String taskKey,short resourceType,String resourceId,String userId,String nickName,String content) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.resourceType = resourceType;
		this.resourceId = resourceId;
		this.userId = userId;
		this.nickName = nickName;
		this.content = content;
	}

	@Override
	protected ControlResponseBean requestData() {
		ControlResponseBean responseBean = null;
		// Any other exception from postComment is logged below and leaves the result null.
		try{
			JSONArray array = ApiClient2.postComment(resourceType, resourceId, userId, nickName, content);
			// A null reply returns null rather than a bean, unlike ChangeNickNameTask and
			// PostAgreeTask, which wrap a null item.
			if (array == null) {
				return responseBean;
			}
			ChannelItem item = null;
            // Expects [result, message], e.g. [1, "x"] gives result 1 and message "x". If parsing fails, the
            // partly filled item is still wrapped with status 1.
            try {
            	item = new ChannelItem();
                item.result = array.getInt(0);
                item.message = array.getString(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            responseBean = new ControlResponseBean(1, "", item);
		}catch(Exception e){
			e.printStackTrace();
		}
		return responseBean;
	}
}
