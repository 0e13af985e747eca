/*
 * Holds brandId, type, confirmRid, rids, testedFids, allRids, areaId and spId as passed in by
 * ControlRequest. When run, it makes one ApiClient2.fetchTestKeys call with all of them. The whole
 * ApiResult, message included, becomes the response.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

/**
 * Fetches the keys to test next while matching a remote (an RcTestRemoteKeyList).
 */
class TestKeysTask extends KeyedTask {

    final String brandId;
    final String type;
    final String confirmRid;
    final String rids;
    final String testedFids;
    final String allRids;
    final int areaId;
    final int spId;

    TestKeysTask(ControlRequest owner, ControlCallback callback, String key, String brandId, String type, String confirmRid,
                 String rids, String testedFids, String allRids, int areaId, int spId) {
        super(owner, callback, key);
        this.brandId = brandId;
        this.type = type;
        this.confirmRid = confirmRid;
        this.rids = rids;
        this.testedFids = testedFids;
        this.allRids = allRids;
        this.areaId = areaId;
        this.spId = spId;
    }

    @Override
    protected ControlResponseBean request() {
        // There is no catch here, unlike RemoteMatchListTask. A null ApiResult throws inside the
        // ControlResponseBean constructor.
        return new ControlResponseBean(ApiClient2.fetchTestKeys(brandId, type, confirmRid, rids, testedFids, allRids, areaId, spId));
    }
}
