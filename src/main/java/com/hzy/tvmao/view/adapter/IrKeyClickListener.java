/*
 * A click handler tied to one IR key. It sends the key's fkey through its adapter, then makes two
 * analytics reports using the adapter's deviceId.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.data.IrData;

class IrKeyClickListener implements View.OnClickListener{
	final ExtKeyAdapter adapter;
	final IrData.IrKey key;
	
	IrKeyClickListener(ExtKeyAdapter adapter, IrData.IrKey key){
		this.adapter = adapter;
		this.key = key;
	}
	
	@Override
	public void onClick(View v) {
		adapter.sendKey(key.fkey);
		AnalyticsUtils.reportPanelKey(adapter.deviceId, AnalyticsUtils.expandKey);
		AnalyticsUtils.reportPannelKey(adapter.deviceId);
	}

}
