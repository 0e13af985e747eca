/*
 * Takes an IrDataList response, hides progress and hands its first IrData on to save or open.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

/**
 * 类描述：处理获取红外数据的结果，按当前测试模式处理返回的第一条红外数据。
 */
class IrDataResponseHandler implements ControlCallback {
    final TestDeviceIRActivityV2 activity;
    IrDataResponseHandler(TestDeviceIRActivityV2 activity){
        this.activity = activity;
    }

	@Override
	public void onResponse(ControlResponseBean result) {
	    /* 隐藏LoadingView */
        activity.hideProgress();

        IrDataList list = (IrDataList) result.getData();
		// The response must hold at least one IrData; only index 0 is used.
		IrData irData = list.getIrDataList().get(0);

		// An updateOrAdd of 0 opens the save screen with the data; any other value saves it and
		// opens the remote directly.
		if(activity.updateOrAdd == 0) {
			activity.openSaveActivity(irData);
		} else {
			activity.saveAndOpenRemote(irData);
		}
	}
}
