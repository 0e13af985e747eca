/*
 * Fetches the details of one brand: requestData calls ApiClient2.getBrandInfo with the two ids
 * given at construction and wraps the whole ApiResult in a ControlResponseBean, with no catch or
 * result check here.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.BrandInfoData;

/**
 * 请求品牌详细信息的任务
 *
 */
class BrandInfoTask extends KeyedTask {
    final BrandControl control;
    final int brandId;
    final int remoteId;

    BrandInfoTask(BrandControl keyedTaskApi, ControlCallback callback, String taskKey, int brandId, int remoteId) {
        super(keyedTaskApi, callback, taskKey);
        this.control = keyedTaskApi;
        this.brandId = brandId;
        this.remoteId = remoteId;
    }

    @Override
    protected ControlResponseBean requestData() {
        // brandId is sent first and remoteId second, in the same order as the constructor.
        ApiResult<BrandInfoData> response = ApiClient2.getBrandInfo(brandId, remoteId);
        return new ControlResponseBean(response);
    }
}
