/*
 * Drives the TV remote panel. loadData reads the current code and remote from IrController, fills
 * the extended-key grid, sets the title from the device, and applies the code asynchronously.
 * RemoteKeysLoadedHandler then enables only the keys the code supports. Button clicks carry the
 * key name in the view tag and are sent through remoteControl, with position tags first resolved
 * through the custom-key mapping. Between onStart and onStop the fragment listens for custom-key
 * changes and rebuilds the grid. Package-level listener classes hold this fragment and read its
 * package-private fields.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 电视遥控器
 * 
 */
public class RemoteTvFragment extends RemoterFragment implements View.OnKeyListener {

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume so that onKey receives hardware keys and Back can close an open
		// drawer.
		setKeyListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_remote_tv2;
	}

	private TextView extPadButton;
	
	TouchTextView menuTouchView;
	
	private TouchTextView backTouchView;

	RadioButton numpadButton;

	/**
	 * Null until RemoteKeysLoadedHandler sees IR data; RemoteDrawerCloseListener checks it before
	 * reading it.
	 */
	com.hzy.tvmao.utils.ui.RemoteKeyStateHelper keyBinder;

	View muteButton;

	private SlidingDrawer drawer;

	private View menuButton;

	View homeButton;

	TextView powerButton;
	
	TouchTextView inputTouchView;

	NavView navPad;

	private ViewFlipper flipper;

	private TextView inputButton;

	TwoKeyViewHorizontal volumeKeys;

	ImageView handleIcon;

	TouchTextView sleepTouchView;
	
	TextView backButton;
	
	public GridView extPad;
	
	/**
	 * Stays -1 without a device; otherwise holds the device's remote id.
	 */
	private int deviceIndex = -1;
	
	/**
	 * Set to 0 only by bindDeviceState, when the remote id is valid but the serial is empty.
	 */
	private int pendingIndex = -1;
	
	private String deviceName;
	
	private String deviceCode;
	
	private Device currentDevice;
	
	RemoteItem remoteControl;
	
	/**
	 * Maps position tags to custom key beans. It is rebuilt by onRetry and is null when there is
	 * no current device.
	 */
	private DualKeyMap<String, String, CustomKeyBean> keyMapping;
	
	private ExtKeyAdapter keyAdapter;
	
	@Override
	public void initViews() {
		flipper = (ViewFlipper) rootView.findViewById(R.id.remoter_padflipper);
		extPad = (GridView) rootView.findViewById(R.id.remoter_extpad);
		handleIcon = (ImageView) rootView.findViewById(R.id.remoter_hanlder);
		drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
		numpadButton = (RadioButton) rootView.findViewById(R.id.remoter_numpad_btn);
		volumeKeys = (TwoKeyViewHorizontal) rootView.findViewById(R.id.remoter_twokey_anther_vol);
		homeButton = rootView.findViewById(R.id.remote_home);
		backButton = (TextView) rootView.findViewById(R.id.tv_remote_back);
		inputButton = (TextView) rootView.findViewById(R.id.input);
		navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
		muteButton = rootView.findViewById(R.id.remote_mute);
		powerButton = (TextView) rootView.findViewById(R.id.power);
		menuButton = rootView.findViewById(R.id.tv_remoter_menu);

		extPadButton = (TextView) rootView.findViewById(R.id.stb_remoter_tv_ext_pad);
		// These look up the same ids as inputButton, menuButton and backButton. The TouchTextView
		// references are the ones the key-loaded handler enables or disables.
		inputTouchView = (TouchTextView) findViewSafe(R.id.input);
		menuTouchView = (TouchTextView) findViewSafe(R.id.tv_remoter_menu);
		backTouchView = (TouchTextView) findViewSafe(R.id.tv_remote_back);
		sleepTouchView = (TouchTextView) findViewSafe(R.id.stb_remoter_tv_sleep);

	}

	@Override
	public void bindListeners() {
		// Each listener keeps a reference to this fragment and acts on its fields.
		extPadButton.setOnClickListener(new ExtPadClickListener(this));
		volumeKeys.setOnTwoKeyLongClickListener(new VolumeKeyLongClickListener(this));
		drawer.setOnDrawerScrollListener(new RemoteDrawerScrollListener(this));
		drawer.setOnDrawerCloseListener(new RemoteDrawerCloseListener(this));
		drawer.setOnDrawerOpenListener(new RemoteDrawerOpenListener(this));
	}

	@Override
	public void loadData() {
		setLeftIcon(R.drawable.action_icon_back, 0);
		clearHintTarget();
	}
	
	private void clearHintTarget() {
		// Order matters: onRetry needs keyAdapter and currentDevice already set, and
		// applyCodeAsync runs last so its callback sees remoteControl.
		remoteControl = IrController.getInstance().getCurrentCode();
		keyAdapter = new ExtKeyAdapter(2);
		extPad.setAdapter(keyAdapter);
		currentDevice = IrController.getInstance().getCurrentRemote();
		onRetry();
		bindDeviceState();
		IrController.getInstance().applyCodeAsync(remoteControl, new RemoteKeysLoadedHandler(this));
	}
	
	private void bindDeviceState() {
		if (currentDevice != null) {
			deviceName = currentDevice.getName();
			deviceIndex = currentDevice.getRemoteId();
			deviceCode = currentDevice.getSerial();
			// Example: a remote id of 3 with an empty serial sets pendingIndex to 0, while an id
			// of -1 leaves it at -1.
			if (deviceIndex > -1 && TextUtils.isEmpty(deviceCode)) {
				pendingIndex = 0;
			}
			// Without a device, the title falls back to the type name returned for type 2.
			setTitleText(currentDevice.getDeviceId());
		} else {
			setTitleText(Device.getTypeName(2));
		}
	}
	
	public void onRetry() {
		// With no device, both the mapping and the key list are null, so the adapter gets null and
		// the ext-pad button is disabled.
		keyMapping = currentDevice == null ? null : RemoteKeyUtils.buildCustomKeys(currentDevice, false);
		List<IrData.IrKey> keys = currentDevice == null ? null
				: RemoteKeyUtils.filterKeys(currentDevice.getRoomId(), keyMapping);
		keyAdapter.setKeys(keys);	
		// A null or empty list disables the ext-pad button. A non-empty list enables it.
		if(keys == null || keys.size() == 0) {
			extPadButton.setEnabled(false);
		} else {
			extPadButton.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remoter_numpad_btn:
			showNumPadDefault();
			// Toggles the flipper between child 0 and child 1, keeping the number-pad radio's
			// checked state in step.
			if (flipper.getDisplayedChild() != 1) {
				flipper.setDisplayedChild(1);
				numpadButton.setChecked(true);
			} else {
				flipper.setDisplayedChild(0);
				numpadButton.setChecked(false);
			}
			break;

		default:
			String key = (String) v.getTag();
			if (key != null) {
				// Position-style tags stand for user-assigned keys; the bean's fkey gives the real
				// key name to send.
				if (key.contains(RemoteKeyUtils.POS_PREFIX)) {
					key = keyMapping.lookup(key).getFkey();
				}
				sendKey(key);
			}
			// Analytics run for every non-numpad click, even when the tag is null. A digit key
			// counts as numKey, a key in fullKeys as homeKey, and anything else as expandKey.
			AnalyticsUtils.reportPannelKey(2);
			if (RemoteKeyLists.digitKeys.contains(key)) {
				AnalyticsUtils.reportPanelKey(2, AnalyticsUtils.numKey);
			} else if (RemoteKeyLists.fullKeys.contains(key)) {
				AnalyticsUtils.reportPanelKey(2, AnalyticsUtils.homeKey);
			} else {
				AnalyticsUtils.reportPanelKey(2, AnalyticsUtils.expandKey);
			}
			break;
		}
	}

	final void sendKey(String r) {
		// Clicks made before the code is loaded, or with an empty key name, are silently dropped.
		if (remoteControl != null && !TextUtils.isEmpty(r)) {
			remoteControl.sendKeyByName(r);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Only key-down events are handled; key-up returns false so the system still processes it.
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return consumed;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// Back closes an open drawer and consumes the event. With the drawer closed it returns
			// false, so normal back navigation happens.
			if (this.drawer.isOpened()) {
				this.drawer.animateClose();
				return true;
			}
		}
			break;
		}
		return consumed;
	}

	@Override
	protected boolean handleLeftClick(View v) {
		// The left action icon closes the whole activity rather than popping the fragment.
		getActivity().finish();
		return true;
	}
	
	@Override
	protected boolean handleSettingClick(View v) {
		AnalyticsUtils.reportPanelSet(2);
		return super.handleSettingClick(v);
	}
	
	@Override
	public void handleNotification(NotificationEvent notice) {
		super.handleNotification(notice);
		if (notice.type == NotificationType.CUSTOM_KEY_CHANGED) {
			onRetry();
		}
	}
	
	@Override
	public void onStart() {
		// Registration in onStart and removal in onStop means custom-key changes refresh the grid
		// only while the fragment is visible.
		NotificationCenter.getInstance().register(this, NotificationType.CUSTOM_KEY_CHANGED);
		super.onStart();
	}
	
	@Override
	public void onStop() {
		NotificationCenter.getInstance().unregister(this, NotificationType.CUSTOM_KEY_CHANGED);
		super.onStop();
	}
	
}
