/*
 * Receives the result of a remote-list request made for RemoteSelectLoader. On success it starts a
 * new RemoteMatchSession over the returned remote ids, publishes the list through BrandInfoBean
 * and then calls openTestDevice; on failure it shows a short toast.
 */
package com.hzy.tvmao.view.fragment;

import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.remote.RemoteMatchSession;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.gionee.R;

class RemoteListCallback2 implements ControlCallback {
	final RemoteSelectLoader parent;

	RemoteListCallback2(RemoteSelectLoader parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(ControlResponseBean responseBean) {
		// The progress indicator is hidden before the branch, so it also goes away when the
		// request fails.
		parent.hideProgress();
		if (responseBean.isOk()) {
			RemoteList model = (RemoteList) responseBean.getData();
			parent.remoteFragment = new RemoteMatchSession(model.rids, 1);
			parent.remoteFragment.reset();
			BrandInfoBean.getInstance().dataList = model;
			parent.openTestDevice();
		} else {
			DialogHelper
					.showToastWithDuration(
							TmApp.getInstance().getResources()
									.getString(R.string.text_remotefragment_tip),
							Toast.LENGTH_SHORT);
		}
	}
}
