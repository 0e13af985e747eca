/*
 * Loads one page of a user's favourite channels on a TV wall. requestData reads the cached user id
 * and passes it, with the wall id, page and page size, to getTvWallFavList, then wraps the whole
 * ApiResult.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.TvWallFavList;

/**
 * 获取用户添加到TV WALL收藏的频道列表
 *
 */
class FavChannelTask extends KeyedTask {

	final FavChannelControl control;

	// TV WALL ID
	final int tvWallId;

	// 要请求的页号
	final int page;

	// 单页条目数
	final int pageSize;

	FavChannelTask(FavChannelControl favChannelControl,
			ControlCallback callback, String taskKey, int tvWallId, int page,
			int pageSize) {

		super(favChannelControl, callback, taskKey);
		this.control = favChannelControl;
		this.tvWallId = tvWallId;
		this.page = page;
		this.pageSize = pageSize;

	}

	@Override
	protected ControlResponseBean requestData() {

		// The user id becomes a string by concatenation; if getCachedUserInfo returns null, this
		// line throws.
		String userId = UserApi.getCachedUserInfo().userId + "";
		ApiResult<TvWallFavList> apiResult = ApiClient2.getTvWallFavList(userId, tvWallId,
				page, pageSize);
		return new ControlResponseBean(apiResult);
	}
}
