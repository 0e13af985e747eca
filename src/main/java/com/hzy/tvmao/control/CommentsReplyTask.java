/*
 * Fetches one page of replies for a resource. requestData calls getCommentReplies with the type,
 * id, page and page size stored at construction, waits half a second, then wraps the result's data
 * with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

/**
 * 获取评论列表回复
 *
 */
class CommentsReplyTask extends KeyedTask {
	final CommentControl control;
	//资源类型
	final short resourceType;
	//资源ID.
	final String resourceId;
	//分页
	final int page;
	final int pageSize;

	CommentsReplyTask(CommentControl keyedTaskApi, ControlCallback callback, String taskKey,short resourceType,String resourceId,int page,int pageSize) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.resourceType = resourceType;
		this.resourceId = resourceId;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	protected ControlResponseBean requestData() {
		ControlResponseBean responseBean = null;
		// Any exception is logged and null is returned.
		try{
			// A raw ApiResult is used, so data is untyped and goes into the bean unchanged.
			ApiResult apiResult = ApiClient2.getCommentReplies(resourceType,resourceId,page,pageSize);
			try {
				// The 500 ms pause comes before the bean is built; an interruption is logged and
				// the method goes on.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			responseBean = new ControlResponseBean(1, "", apiResult.data);
		}catch(Exception e){
			e.printStackTrace();
		}
		return responseBean;
	}
}
