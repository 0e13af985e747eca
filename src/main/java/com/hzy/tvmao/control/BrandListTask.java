/*
 * Loads the brand list for one parent id. requestData asks ApiClient2 for it and wraps only the
 * result's brandList in a bean with status 1.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.BrandList;

/**
 * 品牌列表请求任务
 */
class BrandListTask extends KeyedTask {
	final BrandControl control;
	final int brandId;

	BrandListTask(BrandControl keyedTaskApi, ControlCallback callback,
			String taskKey, int brandId) {
		super(keyedTaskApi, callback, taskKey);
		this.control = keyedTaskApi;
		this.brandId = brandId;
	}

	@Override
	protected ControlResponseBean requestData() {
		ControlResponseBean responseBean = null;
		try {
			// The int id is sent as its decimal string, so 12 becomes "12".
			ApiResult<BrandList> response = ApiClient2.getBrandList(brandId + "");
			BrandList list = response.data;
			responseBean = new ControlResponseBean(1, "", list.brandList);
		} catch (Exception ignored) {
		}
		// Any exception, such as a null data field, leaves the bean null, so null is returned.
		return responseBean;
	}
}
