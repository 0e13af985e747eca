/*
 * Final step of saving a remote. initView reads brand, device and area data from intent extras,
 * the user edits the name and picks a place, and saveRemoter stores the IR data through
 * IrController. After the insert it either moves a TV binding or stores data for the kind: set-top
 * area and sp ids followed by an asynchronous lineup fetch, or air-conditioner state plus default
 * programs. Every path except the set-top one calls gotoHome directly, which reopens HomeActivity
 * on a device and announces the change. saveRemoter and gotoHome are package-visible, so listener
 * and callback classes here can reach them.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.RemoteSyncManager;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.AcDiyState;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ShortcutHelper;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.PlaceAdapter;
import com.hzy.tvmao.view.adapter.PlaceItem;
import com.hzy.tvmao.view.widget.WrapGridView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存测试遥控器品牌
 */
public class SaveTestRemoterActivity extends BaseActivity {

	EditText nameEdit;
	private RelativeLayout qrCodeLayout;
	private TextView qrTipsText;
	private WrapGridView placesGrid;
	private CheckBox desktopCheck;
	private Button saveButton;

	PlaceAdapter gridAdapter;

	IrData irData;

	String brandName;

	/**
	 * The device kind; saveRemoter may narrow 5 to 51 or 52 before inserting.
	 */
	int brandType;
	int brandId;

	/**
	 * -1 when the extra is absent, which initView treats as a new remote.
	 */
	int deviceId;
	int spId;
	int areaId;
	String deviceName;

	boolean bindTv;

	ArrayList<PlaceItem> places;

	int remoterId;

	String acState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save_test_remoter);
	}

	@Override
	public void initView() {
		brandName = getIntent().getStringExtra("remoter_brand_name");
		brandType = getIntent().getIntExtra("remoter_brand_type",
				-1);

		brandId = getIntent().getIntExtra("remoter_brand_id", -1);

		spId = getIntent().getIntExtra("remoter_sp_id", -1);
		areaId = getIntent().getIntExtra("remoter_area_id", -1);
		// Area and sp ids of -1 mean the caller sent none, so the values held in BrandInfoBean are
		// used instead.
		spId = -1 == spId ? BrandInfoBean.getInstance().spid : spId;
		areaId = -1 == areaId ? BrandInfoBean.getInstance().areaid : areaId;

		remoterId = getIntent().getIntExtra("remoter_remoter_id", -1);
		deviceName = getIntent().getStringExtra("remoter_device_name");
		// Without a device name, the default combines the brand name and the kind's type name
		// through a string resource.
		if (deviceName == null) {
			deviceName = getString(R.string.content_text_remoter_name,
					brandName, Device.getTypeName(brandType));
		}

		deviceId = getIntent().getIntExtra("remoter_device_id", -1);

		this.irData = (IrData) getIntent().getSerializableExtra(
				"remoter_remoter_irdata");

		acState = getIntent().getStringExtra("ac_state");

		bindTv = getIntent().getBooleanExtra("remote_bind_tv", false);

		nameEdit = (EditText) this.findViewById(R.id.et_remoter_name);
		nameEdit.setText(deviceName);
		placesGrid = (WrapGridView) this.findViewById(R.id.gv_remoter_places);
		qrCodeLayout = (RelativeLayout) this
				.findViewById(R.id.vg_share_remoter_qcode);
		qrTipsText = (TextView) this
				.findViewById(R.id.tv_share_remoter_qcode_tips);
		desktopCheck = (CheckBox) this
				.findViewById(R.id.cb_is_remoter_on_desktop);

		// Only a new remote shows the QR share area and the desktop checkbox. For an existing
		// remote they are INVISIBLE, so they keep their layout space.
		if (deviceId == -1) {

			qrCodeLayout.setVisibility(View.VISIBLE);
			desktopCheck.setVisibility(View.VISIBLE);

		} else {

			desktopCheck.setVisibility(View.INVISIBLE);
			qrCodeLayout.setVisibility(View.INVISIBLE);

		}

		saveButton = (Button) this.findViewById(R.id.btn_save_remoter);

		gridAdapter = new PlaceAdapter(this);

		String[] placeseStrings = getResources().getStringArray(
				R.array.remoter_places);
		places = new ArrayList<PlaceItem>();
		for (int i = 0; i < placeseStrings.length; i++) {
			PlaceItem place = new PlaceItem(placeseStrings[i]);
			places.add(place);
		}

		gridAdapter.setItems(places);
		placesGrid.setAdapter(gridAdapter);
	}

	@Override
	public void initListener() {
		qrCodeLayout.setOnClickListener(new SaveTestQRCodeListener(this));

		placesGrid
				.setOnItemClickListener(new SaveTestRemoterItemClickListener(
						this));

		saveButton.setOnClickListener(new SaveTestRemoterSaveListener(this));
	}

	private void addShortcut(final String name, final int id, final int rid) {
		// The checkbox decides both ways: unchecked calls uninstallShortcut for that name and id.
		// Its state is still read when initView has hidden it.
		if (desktopCheck.isChecked()) {
			ShortcutHelper.getInstance().installShortcut(name, id, rid);
		} else {
			ShortcutHelper.getInstance().uninstallShortcut(name, id);
		}
	}

	void saveRemoter(final IrData irData) {
		// A null irData saves nothing.
		if (irData != null) {
			// Kind 5 is narrowed by irData.type: 1 gives 51 and 2 gives 52. Any other type keeps
			// 5, which later reaches the plain gotoHome branch.
			if (brandType == 5) {
				if (irData.type == 1) {
					brandType = 51;
				} else if (irData.type == 2) {
					brandType = 52;
				}
			}
			int id = IrController.getInstance().insertRemote(irData,
					nameEdit.getText().toString(), brandName, brandType,
					brandId, null);
			NotificationCenter.getInstance()
					.dispatchType(NotificationType.DEVICE_CHANGED);
			AppLog.debug("新建的Device的Id ：" + id);
			// 绑定电视时把当前设备的绑定移到新建的设备
			if (brandType == 2 && bindTv) {
				// The binding moves from the current remote to the new one, and home then opens
				// with the current remote's getType() instead of the new id.
				Device newDevice = IrController.getInstance().getRemoteById(id);
				Device cd = IrController.getInstance().getCurrentRemote();
				IrController.getInstance().bindRemoteLink(cd.findRemote(),
						newDevice.findRemote());
				addShortcut(nameEdit.getText().toString(), id, brandType);
				gotoHome(cd.getType());
			} else {

				// Cache removal runs only for non-negative ids.
				if (id > -1) {
					IrController.getInstance().removeFromCache(id);
				}
				addShortcut(nameEdit.getText().toString(), id, brandType);
				// 机顶盒：保存运营商和地区后加载节目单
				if (brandType == 1) {
					// Suffixed with the new id, these are the keys RemoteSettingActivity reads
					// with remoteInfo.getType() as the suffix.
					PrefStore.getInstance().putInt(PrefKeys.spIdKey + id, spId);
					PrefStore.getInstance().putInt(PrefKeys.areaIdKey + id,
							areaId);
					// 设置电视墙的绑定设备为当前创建的这个id
					PrefStore.getInstance().putInt(
							PrefKeys.tvWallBindDeviceKey, id);
					// No gotoHome call follows on this path, so the progress shown here is left to
					// the callbacks built with id.
					showProgress();
					// -1234 and -1235 are the sentinel brand ids that
					// RemoteSettingActivity.changeRemote also tests; any other brand fetches the
					// first lineup for irData.rid.
					if (brandId == -1234) {
						LineupManager.getInstance().fetchDefaultLineups(areaId,
								spId, new SaveTestRemoterIndexCallback(this, id));

					} else if (brandId == -1235) {
						LineupManager.getInstance().fetchDefaultLineup(areaId,
								0, id, true, true,
								new SaveTestRemoterIndexCallbackB(this, id));
					} else {
						LineupManager.getInstance()
								.fetchFirstLineupByRemoteId(areaId, spId,irData.rid ,
										new SaveTestRemoterIndexCallbackC(this, id));
					}
				} else if (brandType == 52) {
					// The acState extra, which is null when absent, is stored under the new id
					// before default programs are written.
					PrefStore.getInstance().putString(
							PrefKeys.acV3ModelStateKey + id, acState);
					IrDataCache.irDataList.clear();
					createDefaultPrograms(id);
					gotoHome(id);
				} else if (brandType == 51) {
					IrDataCache.irDataList.clear();
					gotoHome(id);
				} else {
					gotoHome(id);
				}
			}
		}

	}

	/**
	 * 添加默认的空调程序
	 */
	public static void createDefaultPrograms(int deviceId) {
		List<AcDiyState> stateList = new ArrayList<AcDiyState>();
		// Each state string is a list of "key,value" pairs joined by "|", so the first entry
		// becomes "1,0|3,26|2,4". One StringBuffer is reused, and setLength(0) clears it between
		// entries; without that, the next state would start with the previous one's pairs.
		StringBuffer buffer = new StringBuffer();
		AcDiyState defState = new AcDiyState();
		defState.setDeviceId(deviceId);
		defState.setName("夏天");
		defState.setStateInfo("开机 26℃   除湿 ");
		buffer.append(1).append(",").append(0).append("|");
		buffer.append(3).append(",").append(26).append("|");
		buffer.append(2).append(",").append(4);
		defState.setState(buffer.toString());
		stateList.add(defState);
		buffer.setLength(0);

		AcDiyState defState5 = new AcDiyState();
		defState5.setDeviceId(deviceId);
		defState5.setName("睡眠");
		defState5
				.setStateInfo("开机 26℃  风向 1级  制冷 自动风量  睡眠开");
		buffer.append(1).append(",").append(0).append("|");
		buffer.append(3).append(",").append(26).append("|");
		buffer.append(6).append(",").append(1).append("|");
		buffer.append(2).append(",").append(0).append("|");
		buffer.append(5).append(",").append(0).append("|");
		buffer.append(22).append(",").append(1);
		defState5.setState(buffer.toString());
		stateList.add(defState5);
		buffer.setLength(0);

		AcDiyState defState2 = new AcDiyState();
		defState2.setDeviceId(deviceId);
		defState2.setName("午休");
		defState2.setStateInfo("开机 26℃  风向 1级  制冷 自动风量");
		buffer.append(1).append(",").append(0).append("|");
		buffer.append(3).append(",").append(26).append("|");
		buffer.append(6).append(",").append(1).append("|");
		buffer.append(2).append(",").append(0).append("|");
		buffer.append(5).append(",").append(0);
		defState2.setState(buffer.toString());
		stateList.add(defState2);
		// All three entries are saved in one saveList call for the device.
		LineupDao.getInstance().saveList(deviceId, stateList);
	}

	final void gotoHome(int id) {
		hideProgress();
		Intent intent = new Intent(this, HomeActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and closes the
		// activities above it. The intent then reaches that HomeActivity through onNewIntent
		// instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle bundle = new Bundle();
		bundle.putInt(RemoteMainActivity.KEY_DEVICE_ID, id);
		intent.putExtras(bundle);
		startActivity(intent);

		// STB_CHANGED goes out only for set-top kinds; DEVICE_CHANGED is sent here as well as
		// after the insert in saveRemoter.
		if (brandType == 1) {
			NotificationCenter.getInstance().dispatchType(
					NotificationType.STB_CHANGED);
		}
		NotificationCenter.getInstance().dispatchType(
				NotificationType.DEVICE_CHANGED);
		DialogHelper
				.showToast(TmApp.getInstance().getResources().getString(R.string.text_testac_suc));
		RemoteSyncManager.startSync(null);
	}

	@Override
	public void initData() {
		setActionBarTitle("编辑遥控器");

	}

}
