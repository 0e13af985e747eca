/*
 * Shows the saved remotes from IrController in a list that switches between its content and empty
 * states, and reloads whenever a REMOTE_LIST_CHANGED notification arrives. A tap opens a remote; a
 * long press opens a bottom dialog whose delete, edit, pin-to-top and share buttons are wired to
 * small listener classes. Those listeners read the package-private remotes field, and the item
 * listeners index it by row position, so it must hold the same items as the adapter.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.view.adapter.RemoteListAdapter;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.MultiStateView.ViewState;
import com.seldeno.app.gionee.R;

import java.util.List;

public class RemoteListFragment extends BaseFragment {

	private MultiStateView stateView;
	private ListView remoteListView;
	private View addDeviceView;

	private RemoteListAdapter adapter;

	/**
	 * Shared with the item and pin-to-top listeners; TopDeviceClickListener reorders this list in
	 * place before saving it.
	 */
	List<Device> remotes;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The fragment subscribes to list changes before super.onActivityCreated runs.
		NotificationCenter.getInstance().register(this,
				NotificationType.REMOTE_LIST_CHANGED);

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_remote_list;
	}

	@Override
	public void initViews() {
		stateView = (MultiStateView) rootView
				.findViewById(R.id.multiStateView);
		remoteListView = (ListView) stateView.findViewById(R.id.home_remote_list);
		// The add button lives inside the EMPTY state's view, so it is looked up through
		// getView(ViewState.EMPTY) rather than through the list.
		addDeviceView = stateView.getView(ViewState.EMPTY)
				.findViewById(R.id.home_add_device);

		adapter = new RemoteListAdapter();
		remoteListView.setAdapter(adapter);
	}

	@Override
	public void loadData() {
		remotes = IrController.getInstance().getRemoteList();
		// A null or empty list only switches the view to EMPTY; the adapter keeps whatever items
		// it held before.
		if (remotes != null && remotes.size() > 0) {
			stateView.setViewState(ViewState.CONTENT);
			adapter.setItems(remotes);
		} else {
			stateView.setViewState(ViewState.EMPTY);
		}
	}

	@Override
	public void bindListeners() {
		remoteListView.setOnItemClickListener(new RemoteItemClickListener(this));
		remoteListView.setOnItemLongClickListener(new RemoteItemLongClickListener(this));
		addDeviceView.setOnClickListener(new AddDeviceClickListener(this));
	}

	void showOperationDialog(Device data) {
		final Dialog dialog = new Dialog(getActivity(), R.style.base_dialog_style);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		View view = DensityUtils.inflate(R.layout.dialog_device_operation,
				getActivity());

		TextView deviceName = (TextView) view
				.findViewById(R.id.dialog_device_name);
		TextView delete = (TextView) view
				.findViewById(R.id.dialog_device_del);
		TextView edit = (TextView) view
				.findViewById(R.id.dialog_device_edit);
		TextView shareBtn = (TextView) view.findViewById(R.id.dialog_device_share);
		TextView topDeviceBtn = (TextView) view
				.findViewById(R.id.dialog_device_top);

		deviceName.setText(data.getDeviceId());

		delete.setOnClickListener(new DeleteDeviceClickListener(this, dialog, data));

		edit.setOnClickListener(new EditDeviceClickListener(this, data, dialog));

		topDeviceBtn.setOnClickListener(new TopDeviceClickListener(this, data, dialog));

		shareBtn.setOnClickListener(new ShareDeviceClickListener(this, dialog, data));

		dialog.setContentView(view);

		// The dialog is stretched to the full screen width and anchored to the bottom; the window
		// attributes are changed after setContentView and before show.
		int width = AppUtils.getScreenSize()[0];
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = width;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	final void reload() {
		remotes = IrController.getInstance().getRemoteList();
		// Unlike loadData, the adapter is refreshed before the state check, so an emptied list
		// also clears the rows that were on screen.
		adapter.setItems(remotes);

		if (remotes.size() == 0) {
			stateView.setViewState(ViewState.EMPTY);
		} else {
			stateView.setViewState(ViewState.CONTENT);
		}
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		if (event.type == NotificationType.REMOTE_LIST_CHANGED) {
			reload();
		}
	}
}
