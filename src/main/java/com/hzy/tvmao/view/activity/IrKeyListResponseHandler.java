/*
 * Handles a fetched list of test keys. It swaps the new list into activity.keyTestList, warns when
 * its first key repeats the previous first key, and rebuilds remoteIdList and keyNames from it. It
 * then resets currentKeyIndex, rebinds the key list and prompts the user to press the first key.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ViewUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.RcTestRemoteKey;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.gionee.R;

import java.util.Arrays;

/**
 * 类描述：处理获取测试按键列表的结果。若第一个按键与之前相同则提示跳过失败，
 * 然后更新遥控器ID列表，并提示用户在设备上按下第一个测试按键。
 */
class IrKeyListResponseHandler implements ControlCallback {
    final TestDeviceIRActivityV2 activity;
    IrKeyListResponseHandler(TestDeviceIRActivityV2 activity){
        this.activity = activity;
    }

	@Override
	public void onResponse(ControlResponseBean result) {
	    activity.hideProgress();
		// Captured before the list is replaced, because it holds the old first key's name. It
		// stays null when no earlier list existed, so equals(null) is false and the first load
		// never shows skip_failed.
		String functionName = null;
		if(activity.keyTestList != null && activity.keyTestList.getRemoteKeyList() != null
				&& activity.keyTestList.getRemoteKeyList().size() > 0){
			functionName = activity.keyTestList.getRemoteKeyList().get(0).getFunctionName();
		}
		// The list is replaced only when the response carries data; otherwise the old list stays.
		if (result.getData() == null) {
			return;
		}
		activity.keyTestList = (RcTestRemoteKeyList) result.getData();
		if(activity.keyTestList != null && activity.keyTestList.getRemoteKeyList() != null
				&& activity.keyTestList.getRemoteKeyList().size() > 0){
			// A matching name means the first key after this fetch is the same as before it.
			if(activity.keyTestList.getRemoteKeyList().get(0).getFunctionName().equals(functionName)){
				DialogHelper.showToastResource(R.string.skip_failed);
			}
		}

        activity.remoteIdList = activity.keyTestList.getAllRemoteIds();
        activity.keyNames.clear();
        // split(",") turns a value such as "12,34" into keyNames [12, 34]. remoteIdList must be
        // non-null here.
        activity.keyNames.addAll(Arrays.asList(activity.remoteIdList.split(",")));

		activity.refreshKeyLabel();
		// Index 0 matches the first key, which is used below for the hint and the prompt.
		activity.currentKeyIndex = 0;
        activity.bindKeyList(activity.keyTestList);
		// Checked again because the earlier size check only guarded the warning. An empty list
		// skips the hint and prompt but keeps the cleared key names.
		if (activity.keyTestList.getRemoteKeyList().size() > 0) {
			RcTestRemoteKey key = activity.keyTestList.getRemoteKeyList().get(0);
			activity.highlightKeyTip(key.getFunctionName());
			activity.keyHintLayout.setHintFkey(key.getFunctionName());
			ViewUtils.applyTagEnabling(activity.keyHintLayout, key.getFunctionName());

			// The prompt fills in the device type name for brandType and the key's display name.
			activity.showPrompt(activity.getString(R.string.please_on_the_device_to_press_key, Device.getTypeName(activity.brandType), key.getDisplayName()));
		}
	}
}
