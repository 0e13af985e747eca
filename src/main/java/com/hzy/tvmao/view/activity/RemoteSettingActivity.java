/*
 * Shows the settings screen for the remote that IrController reports as current, and sends each
 * row tap to its action. initView reads that remote once into remoteInfo and uses its room id to
 * decide which rows are visible and whether currentDevice and bindDevice get loaded. onClick then
 * reads those fields. Sharing packs the remote into a QR payload. Editing opens
 * SaveTestRemoterActivity with the extras that screen reads. Changing seeds BrandInfoBean and
 * restarts code selection through RemoteSelectLoader. Repair opens the broken-key screen for the
 * device kind. The vibration checkbox shows the stored vibrator level, and its changes go to
 * RemoteSettingCheckedListener.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ButtonLayout;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.QrCodeUtils;
import com.hzy.tvmao.utils.ShortcutHelper;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.badkey.ChooseBoxBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseAVBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseDVDBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseLightBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseSLRBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseFanBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseProjectorBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseSTBBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseTvBrokenKeyActivity;
import com.hzy.tvmao.view.fragment.RemoteSelectLoader;
import com.seldeno.app.gionee.R;

/**
 * 遥控器设置的类，下面分为 遥控器的ID，震动开关，更改按键，解绑遥控器，删除设备
 */
public class RemoteSettingActivity extends BaseActivity {

    private CheckBox vibrationBox;
    private TextView remoteIdText;

    /**
     * Current remote, captured in initView. It stays null when there is none, and then every row
     * keeps the visibility set in its layout.
     */
    private Device remoteInfo;
    /**
     * Set only when the room id is 1 or 3; the unbind row acts only when both this and bindDevice
     * are non-null.
     */
    RemoteItem currentDevice;
    RemoteItem bindDevice;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_setting);
        setTitle("设置");
    }

    @Override
    public void initView() {
        vibrationBox = (CheckBox) this.findViewById(R.id.settings_remote_set_vibration);
        remoteIdText = (TextView) this.findViewById(R.id.remote_set_id);

        // Runs before the remote lookup, so the checkbox state is set even when no remote is
        // current.
        loadVibrationSetting();

        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            RemoteItem remoteData = remoteInfo.findRemote();
            // The id is turned into a String first because TextView.setText(int) would treat the
            // number as a string resource id.
            remoteIdText.setText(remoteData == null ? "" : (remoteData.getRemoteId() + ""));
            int type = remoteInfo.getRoomId();
            // Room ids other than 1 and 3 never show unbind. For example, 2 shows the provider
            // row, hides unbind and keeps repair, while 51 and 52 also hide repair.
            if (type != 1 && type != 3) {
                findViewById(R.id.remote_set_provider).setVisibility(View.VISIBLE);
                findViewById(R.id.remote_set_bind).setVisibility(View.GONE);
                if (type == 52 || type == 51) {
                    findViewById(R.id.remote_set_repair).setVisibility(View.GONE);
                }
            } else {
                bindDevice = IrController.getInstance().getDefaultCode();
                currentDevice = IrController.getInstance().getCurrentCode();
                // 没有绑定的设备时隐藏解绑
                if (bindDevice == null) {
                    findViewById(R.id.remote_set_bind).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.remote_set_bind).setVisibility(View.VISIBLE);
                }
                // Of the two bindable kinds, only 3 gets the provider row.
                if (type == 1) {
                    findViewById(R.id.remote_set_provider).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.remote_set_provider).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        vibrationBox.setOnCheckedChangeListener(new RemoteSettingCheckedListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {

            case R.id.remote_set_shortcut: {
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetShortcutEvent);
                // getDeviceId() is the shortcut's label here, the same value used below as the QR
                // title and the device name; getType() and getRoomId() follow it.
                ShortcutHelper.getInstance().installShortcut(remoteInfo.getDeviceId(), remoteInfo.getType(), remoteInfo.getRoomId());
                break;
            }

            case R.id.remote_set_share: {
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetShareEvent);
                Intent intent = new Intent(this, RemoteQRCodeActivity.class);
                // ButtonLayout is reused as a plain carrier. Title holds the device name, id the
                // remote's rid (left unset when findRemote() is null), width the remote id, code
                // the name, height the room id, and x and y the stored area id and spId. Each
                // stored value is -1 when nothing is stored under that getType() suffix.
                ButtonLayout bean = new ButtonLayout();
                bean.setTitle(remoteInfo.getDeviceId());
                RemoteItem shareData = remoteInfo.findRemote();
                if (shareData != null) {
                    bean.setId(shareData.getIrData().rid);
                }
                bean.setWidth(remoteInfo.getRemoteId());
                bean.setCode(remoteInfo.getName());
                bean.setHeight(remoteInfo.getRoomId());
                int areaid = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + remoteInfo.getType(), -1);
                int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + remoteInfo.getType(), -1);
                bean.setX(areaid);
                bean.setY(spId);
                // The serialized string and the label reach RemoteQRCodeActivity under "string"
                // and "desc".
                intent.putExtra("string", QrCodeUtils.serialize(bean));
                intent.putExtra("desc", remoteInfo.getDeviceId());
                startActivity(intent);
                break;
            }

            case R.id.remote_set_edit: {
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetEditEvent);
                Intent intent = new Intent(this, SaveTestRemoterActivity.class);
                RemoteItem remoteBean = remoteInfo.findRemote();
                // These keys match what SaveTestRemoterActivity.initView reads. remoter_device_id
                // carries getType(), so while that value is not -1 that screen treats the remote
                // as existing and hides its QR share and desktop checkbox. Area and sp ids of -1
                // make it fall back to BrandInfoBean's values.
                intent.putExtra("remoter_brand_id", remoteInfo.getRemoteId());
                intent.putExtra("remoter_brand_name", remoteInfo.getName());
                intent.putExtra("remoter_brand_type", remoteInfo.getRoomId());
                intent.putExtra("remoter_device_id", remoteInfo.getType());
                int areaid = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + remoteInfo.getType(), -1);
                int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + remoteInfo.getType(), -1);
                intent.putExtra("remoter_sp_id",spId);
                intent.putExtra("remoter_area_id", areaid);
                intent.putExtra("remoter_device_name", remoteInfo.getDeviceId());
                if (remoteBean != null) {
                    intent.putExtra("remoter_remoter_id", remoteBean.getIrData().rid);
                }
                startActivity(intent);
                break;
            }
            case R.id.remote_set_bind://解绑
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetUnbindEvent);
                // currentDevice and bindDevice are only loaded for room ids 1 and 3, so any other
                // kind ends in this toast.
                if (currentDevice == null || bindDevice == null) {
                    DialogHelper.showToast("没有可以解绑的设备");
                } else {
                    showUnbindDialog();
                }
                break;
            case R.id.remote_set_change:
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetChangeEvent);
                changeRemote();
                break;
            case R.id.remote_set_del:
                // The remote is looked up again instead of read from remoteInfo;
                // GoToRemoteMainListener receives the dialog's outcome.
                DialogHelper.showDeleteRemoteDialog(IrController.getInstance().getCurrentRemote(), true, this, new GoToRemoteMainListener(this));
                break;
            case R.id.remote_set_provider:
                AppStackManager.getInstance().startActivity(this, DeviceProviderActivity.class);
                break;
            case R.id.remote_set_repair:
                AnalyticsUtils.logSimpleEvent(StatKeys.panelSetKeyRepairEvent);
                // Each device kind opens its broken-key screen. Any other id opens nothing, but
                // the activity still finishes.
                switch (remoteInfo.getRoomId()) {
                    case 1:
                        startActivity(new Intent(this, ChooseSTBBrokenKeyActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, ChooseTvBrokenKeyActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, ChooseBoxBrokenKeyActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(this, ChooseProjectorBrokenKeyActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(this, ChooseFanBrokenKeyActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(this, ChooseDVDBrokenKeyActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(this, ChooseAVBrokenKeyActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(this, ChooseSLRBrokenKeyActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(this, ChooseLightBrokenKeyActivity.class));
                        break;
                }
                // finish() runs after the broken-key screen is started, so going back from it
                // skips this settings screen.
                finish();
                break;
        }
    }

    /**
     * 解绑电视的dialog
     */
    private void showUnbindDialog() {
        // The confirm button runs RemoteSettingSaveListener built with this activity.
        DialogHelper.showBaseDialog(this, "解绑设备", "确定要解除绑定的电视吗？", "解除", new RemoteSettingSaveListener(this));
    }

    /**
     * 更改遥控器的信号重新选择
     */
    private void changeRemote() {
        // The room id picks the flow. 1 seeds BrandInfoBean's set-top data. 2, 3, 4, 6, 7, 8, 9
        // and 10 seed its TV data and reload remotes for that kind with zero area and sp ids. 51
        // and 52 load air-conditioner IR data without touching BrandInfoBean. Any other room id
        // does nothing.
        if (remoteInfo != null) {
            int type = remoteInfo.getRoomId();
            String deivceName = remoteInfo.getName();
            int remoteId = remoteInfo.getRemoteId();
            if (type == 1) {
                // Missing area or sp ids default to 0 here, unlike the -1 default used by the
                // share and edit rows.
                int areaId = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + remoteInfo.getType(), 0);
                int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + remoteInfo.getType(), 0);
                // -1234 and -1235 are the same brand-id sentinels that saveRemoter in
                // SaveTestRemoterActivity uses to choose how lineups are fetched. -1234 loads
                // remotes with brand 0 and sets brandid to -1; -1235 loads the DVB boxes' remotes.
                if (remoteId == -1234) {
                    BrandInfoBean.getInstance().setSTBData(1, deivceName, areaId, spId, -1, null);
                    BrandInfoBean.getInstance().brandid = -1;
                    new RemoteSelectLoader(this).loadRemotes(1, 0, spId, areaId);
                } else if (remoteId == -1235) {
                    BrandInfoBean.getInstance().setSTBData(1, deivceName, areaId, spId, -1, null);
                    BrandInfoBean.getInstance().brandid = remoteId;
                    new RemoteSelectLoader(this).loadBrands();
                } else if (remoteId > -1) {
                    BrandInfoBean.getInstance().setSTBData(1, deivceName, areaId, spId, -1, null);
                    BrandInfoBean.getInstance().brandid = remoteId;
                    new RemoteSelectLoader(this).loadRemotes(1, remoteId, spId, areaId);
                } else {
                    DialogHelper.showToastResource(R.string.text_cannot_change_remote);
                }
            } else if (type == 2) {
                BrandInfoBean.getInstance().setTVData(2, deivceName, remoteId, null);
                new RemoteSelectLoader(this).loadRemotes(2, remoteId, 0, 0);
            } else if (type == 3) {
                BrandInfoBean.getInstance().setTVData(3, deivceName, remoteId, null);
                new RemoteSelectLoader(this).loadRemotes(3, remoteId, 0, 0);
            } else if (type == 52 || type == 51) {
                new RemoteSelectLoader(this).loadAcIrData(remoteId, deivceName);
            } else if (type == 6) {
                BrandInfoBean.getInstance().setTVData(6, deivceName, remoteId, null);
                new RemoteSelectLoader(this).loadRemotes(6, remoteId, 0, 0);
            } else if (type == 8) {
                BrandInfoBean.getInstance().setTVData(8, deivceName, remoteId, null);
                new RemoteSelectLoader(this).loadRemotes(8, remoteId, 0, 0);
            } else if (type == 4 || type == 7 || type == 9 || type == 10) {
                BrandInfoBean.getInstance().setTVData(type, deivceName, remoteId, null);
                new RemoteSelectLoader(this).loadRemotes(type, remoteId, 0, 0);
            }
        } else {
            DialogHelper.showToastResource(R.string.text_cannot_change_remote);
        }
    }

    /**
     * 加载震动设置
     */
    private void loadVibrationSetting() {
        // The default level of 3 leaves vibration checked. Values other than 1 or 3 leave the
        // checkbox in its layout state (checked).
        int vibration = PrefStore.getInstance().getInt(PrefKeys.vibratorLevelKey, 3);
        switch (vibration) {
            case 1:
                vibrationBox.setChecked(false);
                break;
            case 3:
                vibrationBox.setChecked(true);
                break;
        }
    }
}
