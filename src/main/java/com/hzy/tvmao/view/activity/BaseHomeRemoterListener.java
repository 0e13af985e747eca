/*
 * Handles the response to an IR data request started from the home activity. It hides the loading
 * indicator, takes the first IR data entry, and opens SaveTestRemoterActivity with that entry plus
 * the remoter details from the ButtonLayout given at construction.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ButtonLayout;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

class BaseHomeRemoterListener implements ControlCallback {
	
	final BaseHomeActivity activity;
	final ButtonLayout remoterInfo;

	BaseHomeRemoterListener(BaseHomeActivity activity,ButtonLayout remoterInfo){
		this.activity = activity;
		this.remoterInfo = remoterInfo;
	}

	@Override
	public void onResponse(ControlResponseBean response) {
		// Loading is hidden before any check, so it also ends when the data is missing or empty.
		activity.hideLoading();
		IrDataList irDataList = (IrDataList)response.getData();
		// Null or empty data returns quietly without opening any screen.
		if (irDataList == null || irDataList.getIrDataList() == null || irDataList.getIrDataList().isEmpty()) {
			return;
		}
		IrData irData = irDataList.getIrDataList().get(0);
		Intent intent = new Intent(activity, SaveTestRemoterActivity.class);
		// Extras map from the ButtonLayout getters: height goes out as brand type, code as brand
		// name, width as brand id, y as sp id, x as area id and title as device name.
		intent.putExtra("remoter_brand_type", remoterInfo.getHeight());
		intent.putExtra("remoter_brand_name", remoterInfo.getCode());
		intent.putExtra("remoter_brand_id", remoterInfo.getWidth());
		intent.putExtra("remoter_sp_id", remoterInfo.getY());
		intent.putExtra("remoter_area_id", remoterInfo.getX());
		intent.putExtra("remoter_device_name", remoterInfo.getTitle());
		intent.putExtra("remoter_remoter_irdata", irData);
		activity.startActivity(intent);
	}

}
