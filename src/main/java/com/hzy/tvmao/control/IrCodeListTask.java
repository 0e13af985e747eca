/*
 * Asks the server for the IR code list that matches a brand id, device type and keyword, as a
 * keyed ControlRequest task. The result code and data go into a ControlResponseBean with an empty
 * message. An exception from the call returns null.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.utils.AppLog;

class IrCodeListTask extends KeyedTask {

    final int brandId;
    final int deviceType;
    final String keyword;
    final ControlRequest owner4;

    /**
     * The constructor's fromBrand, fromDevice and toBrand become brandId, deviceType and keyword,
     * in that order.
     */
    IrCodeListTask(ControlRequest controlRequest, ControlCallback controlCallback, String botdIrCodeListAction, int fromBrand, int fromDevice, String toBrand) {
        super(controlRequest, controlCallback, botdIrCodeListAction);
        this.owner4 = controlRequest;
        this.brandId = fromBrand;
        this.deviceType = fromDevice;
        this.keyword = toBrand;
    }

    @Override
    protected ControlResponseBean doRequest() {
        try {
            ApiResult res = ApiClient2.getIrCodeList(brandId, deviceType, keyword);
            AppLog.debug("TestIRcodelist==" + res.code);
            return new ControlResponseBean(res.code, "", res.data);
        } catch (Exception e) {
            return null;
        }
    }
}
