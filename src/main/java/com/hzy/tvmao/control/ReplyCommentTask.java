/*
 * Posts a reply to one comment. requestData sends the type, resource id, comment id, user id and
 * content to replyComment and wraps the [result, message] answer as a ChannelItem with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 回复一条评论
 *
 */
class ReplyCommentTask extends KeyedTask {
	final CommentControl control;
	//资源类型
	final short resourceType;
	//资源ID.
	final String resourceId;
	//评论ID
	final String commentId;
	//用户ID
	final String userId;
	//回复内容
	final String content;

	/**
	 * commentId comes before userId, the same order CommentControl.replyComment passes them in.
	 */
	ReplyCommentTask(CommentControl keyedTaskApi, ControlCallback callback, String taskKey,short resourceType,String resourceId,String commentId,String userId,String content) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.resourceType = resourceType;
		this.resourceId = resourceId;
		this.commentId = commentId;
		this.userId = userId;
		this.content = content;
	}

	@Override
	protected ControlResponseBean requestData() {
		// Starts as null and stays null on any failure outside the JSON parsing.
		ControlResponseBean responseBean = null;
		try{
			// A null array makes array.getInt throw a NullPointerException. Only JSONException is
			// caught inside, so the outer catch logs it and null is returned.
			JSONArray array = ApiClient2.replyComment(resourceType, resourceId, commentId, userId, content);
			ChannelItem item = null;
            // Parses [result, message]; a JSONException leaves a partly filled item that is still
            // returned with status 1.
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
