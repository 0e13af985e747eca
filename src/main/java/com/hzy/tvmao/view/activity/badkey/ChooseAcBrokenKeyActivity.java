/*
 * Draws an air-conditioner remote whose keys the user taps to choose a key for broken-key
 * handling. initViews looks up the simulated screen and command keys. initData reads the current
 * device from IrController and, when there is a current code, loads it asynchronously with an
 * AcKeysLoadCallback; it uses extPadGrid, so initViews must run first. Each command-key click is
 * forwarded to toTestKeyActivityByTagedView. refreshPanel redraws the screen from the state held
 * in acManager. That state is serialized to PrefStore under a key ending in the device type, both
 * in onPause and on every PERSIST_STATE notification.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.AcMatchCodeControl;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.ac.ACStateV2.UDWindDirectType;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.widget.PopMenu.PopMenuItem;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 坏键处理 - 空调选择遥控器种类界面
 */
@SuppressWarnings("ResourceType")
public class ChooseAcBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    private TextView stateTimeText;
    private ImageView remoterHandleImage;
    private TextView degreeText;

    private TextView modelText;
    private TextView powerText;
    private TextView sweepWindText;
    private TextView warmWindText;
    private TextView coldWindText;
    private TextView windSpeedText;

    private TextView putWindText;

    private TextView timeingText;
    private TextView sleepText;
    private TextView sleepNumText;

    private TouchImageView heatUpView;
    private TouchImageView heatDownView;

    private View remoterScreen;
    private View acScreenLine;
    private ImageView stateModelImage;
    private View dragreeView;
    private ImageView stateSweepWindImage;
    private ImageView statePutWindImage;
    private ImageView stateWindSpeedImage;
    private ImageView stateTimeingImage;
    private ImageView stateSleepImage;

    private ProgressDialog progressDialog;
    public GridView extPadGrid;
    AcBrokenKeyAdapter extPadAdapter;

    KKACManagerV2 acManager = new KKACManagerV2(); // 空调决策器
    /**
     * Holds the device type from getType(), not its remote id, and stays -1 until a current device
     * is found. It is appended to the preference key, so with no device the state is saved under a
     * key ending in -1.
     */
    int remoteIndex = -1;
    RemoteItem remoteControl;

    private AcMatchCodeControl acStateHolder = new AcMatchCodeControl();
    IrData irData;
    private String remoteName;
    private String remoteAlias;
    /**
     * Remote id of the current device, or -1 when there is none. Together with an empty serial it
     * decides whether a change-control menu entry is offered.
     */
    private int controlIndex = -1;

    /**
     * Set only in initData, and only when the device has a non-negative remote id but no serial.
     */
    private boolean needsChangeControl = false;
    /**
     * Menu ids given to the PopMenuItem entries built in initData: 1 for change control and 2 for
     * help.
     */
    private final int changeControlItemId = 1;
    private final int helpItemId = 2;
    private boolean keysLoaded = false;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the layout is set, lets onNotification persist the AC state
        // whenever a PERSIST_STATE event is posted.
        NotificationCenter.getInstance().register(this, NotificationType.PERSIST_STATE);
        setContentView(R.layout.activity_choose_remote_airv2_broken_key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initViews() {

        stateModelImage = findViewById(R.id.ac_state_model);
        degreeText = findViewById(R.id.ac_state_degree);
        stateSweepWindImage = findViewById(R.id.ac_state_sweep_wind);
        stateWindSpeedImage = findViewById(R.id.ac_state_wind_speed);
        statePutWindImage = findViewById(R.id.ac_state_put_wind);
        dragreeView = findViewById(R.id.ac_dragree_view);
        stateTimeingImage = findViewById(R.id.ac_state_timeing);
        stateSleepImage = findViewById(R.id.ac_state_sleep);
        stateTimeText = findViewById(R.id.ac_state_time);
        sleepNumText = findViewById(R.id.ac_state_sleep_num);

        modelText = findViewById(R.id.ac_command_model);
        powerText = findViewById(R.id.ac_command_power);
        sweepWindText = findViewById(R.id.ac_command_sweep_wind);
        warmWindText = findViewById(R.id.ac_command_warm_wind);
        coldWindText = findViewById(R.id.ac_command_cold_wind);
        heatUpView = findViewById(R.id.ac_command_heat_up);
        heatDownView = findViewById(R.id.ac_command_heat_down);
        windSpeedText = findViewById(R.id.ac_command_wind_speed);
        putWindText = findViewById(R.id.ac_command_put_wind);
        acScreenLine = findViewById(R.id.ac_screen_line);
        progressDialog = DialogHelper.createProgressDialog(this);
        timeingText = findViewById(R.id.ac_command_timeing);
        sleepText = findViewById(R.id.ac_command_sleep);
        extPadGrid = findViewById(R.id.remoter_extpad);
        remoterHandleImage = findViewById(R.id.remoter_hanlder);
        remoterScreen = findViewById(R.id.ac_remoter_screen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initData() {

        // The grid needs its adapter before any refresh, because refreshPanel ends by calling
        // notifyDataSetChanged on it.
        extPadAdapter = new AcBrokenKeyAdapter(this);
        extPadGrid.setAdapter(extPadAdapter);

        Device remote = IrController.getInstance().getCurrentRemote();
        if (remote != null) {
            remoteIndex = remote.getType();
            controlIndex = remote.getRemoteId();
            remoteName = remote.getName();
            remoteAlias = remote.getSerial();
            // Example: remote id 5 with an empty serial sets the flag, while remote id -1 never
            // does, whatever the serial.
            if (controlIndex > -1 && TextUtils.isEmpty(remoteAlias)) {
                needsChangeControl = true;
            }
        }

        // 构建菜单
        List<PopMenuItem> items = new ArrayList<>();
        // The change-control entry goes first when it is offered, and the help entry is always
        // appended after it.
        if (needsChangeControl) {
            PopMenuItem chgItem = new PopMenuItem(changeControlItemId, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control), R.drawable.drop_icon_remote_exchange);
            items.add(chgItem);
        }

        PopMenuItem helpItem = new PopMenuItem(helpItemId, TmApp.getInstance().getResources()
                .getString(R.string.content_text_help), R.drawable.drop_icon_help);
        items.add(helpItem);

        // Keys are loaded only when a current code exists. Otherwise no callback is started.
        remoteControl = IrController.getInstance().getCurrentCode();
        if (remoteControl != null) {
            IrController.getInstance().applyCodeAsync(remoteControl, new AcKeysLoadCallback(this));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindListeners() {

        // Only the fixed command keys are wired here, and all of them share this activity's
        // onClick. The extra-key grid is not bound in this method.
        modelText.setOnClickListener(this);
        powerText.setOnClickListener(this);
        sweepWindText.setOnClickListener(this);
        warmWindText.setOnClickListener(this);
        coldWindText.setOnClickListener(this);
        heatUpView.setOnClickListener(this);
        heatDownView.setOnClickListener(this);
        windSpeedText.setOnClickListener(this);
        putWindText.setOnClickListener(this);
        sleepText.setOnClickListener(this);
        timeingText.setOnClickListener(this);
    }

    /**
     * 刷新界面，和操作相关
     */
    final void refreshPanel() {
        // Any mode type missing from the switch below, such as 0, keeps this cold icon. For
        // example, type 4 switches to the dehumidify icon.
        int imgId = R.drawable.remote_ac_mode_cold; // 默认为制冷模式图标

        // The timer icon is not hidden in this branch. The sleep and timer refreshes after the
        // if/else run in both power states, so the sleep icon can show while the unit is off.
        if (acManager.getPowerState() == 1) { // 关机状态
            stateModelImage.setVisibility(View.INVISIBLE);
            dragreeView.setVisibility(View.INVISIBLE);
            stateSweepWindImage.setVisibility(View.INVISIBLE);
            stateWindSpeedImage.setVisibility(View.INVISIBLE);
            statePutWindImage.setVisibility(View.INVISIBLE);
            acScreenLine.setVisibility(View.INVISIBLE);
            stateSleepImage.setVisibility(View.INVISIBLE);

        } else {
            acScreenLine.setVisibility(View.VISIBLE);
            stateModelImage.setVisibility(View.VISIBLE);

            // Maps mode types to icons: 1 is heat, 2 is auto, 3 is fan and 4 is dehumidify.
            switch (acManager.getCurModelType()) {
                case 2:
                    imgId = R.drawable.remote_ac_mode_auto;
                    break;
                case 1:
                    imgId = R.drawable.remote_ac_mode_hot;
                    break;
                case 3:
                    imgId = R.drawable.remote_ac_mode_fan;
                    break;
                case 4:
                    imgId = R.drawable.remote_ac_mode_dehumidity;
                    break;
            }

            stateModelImage.setImageResource(imgId);

            refreshWindSpeed();

            refreshTemp();

            refreshWindDirection();
        }

        refreshSleepState();

        refreshTimeState();

        // 0: 制冷模式
        if (acManager.isContainsTargetModel(0)) {
            setItemEnabled(coldWindText, true);
        } else {
            setItemEnabled(coldWindText, false);
        }

        // 1: 制热模式
        if (acManager.isContainsTargetModel(1)) {
            setItemEnabled(warmWindText, true);
        } else {
            setItemEnabled(warmWindText, false);
        }

        if (acManager.isTempCanControl()) {
            heatUpView.setEnabled(true);
            heatDownView.setEnabled(true);
        } else {
            heatUpView.setEnabled(false);
            heatDownView.setEnabled(false);
        }

        if (acManager.isWindSpeedCanControl()) {
            setItemEnabled(windSpeedText, true);
        } else {
            setItemEnabled(windSpeedText, false);
        }

        // ONLY_SWING turns off both direction keys, ONLY_FIX keeps only the fixed-direction key,
        // and FULL keeps both.
        UDWindDirectType type = acManager.getCurUDDirectType();
        switch (type) {
            case UDDIRECT_ONLY_SWING:
                setItemEnabled(sweepWindText, false);
                setItemEnabled(putWindText, false);
                break;
            case UDDIRECT_ONLY_FIX:

                setItemEnabled(sweepWindText, false);
                setItemEnabled(putWindText, true);
                break;
            case UDDIRECT_FULL:
                setItemEnabled(sweepWindText, true);
                setItemEnabled(putWindText, true);
                break;
        }

        // 22: 睡眠键
        if (acManager.isExpandCanUse(22)) {
            setItemEnabled(sleepText, true);
        } else {
            setItemEnabled(sleepText, false);
        }

        if (acManager.isTimeingCanUse()) {
            setItemEnabled(timeingText, true);
        } else {
            setItemEnabled(timeingText, false);
        }

        // Redraws the extra-key grid so that it matches the state just applied.
        extPadAdapter.notifyDataSetChanged();

    }

    /**
     * The timer icon and text appear only when timing is usable and a time has been set. The time
     * text is formatted with DateUtils2.formatTime, and it is cleared in every other case.
     */
    private void refreshTimeState() {
        if (acManager.isTimeingCanUse()) {
            if (acManager.isHsBeenSet()) {
                stateTimeingImage.setVisibility(View.VISIBLE);
                stateTimeText.setText(DateUtils2.formatTime(acManager.getDisplayTime()));
            } else {
                stateTimeingImage.setVisibility(View.INVISIBLE);
                stateTimeText.setText("");
            }
        } else {
            stateTimeingImage.setVisibility(View.INVISIBLE);
            stateTimeText.setText("");
        }
    }

    /**
     * An expand state of 0 means sleep is off. Any other value shows the icon, and for a
     * multi-state key the number as well: state 2 shows "2". For a single-state key the number
     * text is left as it was.
     */
    private void refreshSleepState() {
        if (acManager.isExpandCanUse(22)) {
            int openState = acManager.getExpandKeyState(22);
            if (openState == 0) {
                stateSleepImage.setVisibility(View.INVISIBLE);
                sleepNumText.setText("");
            } else {
                stateSleepImage.setVisibility(View.VISIBLE);
                if (acManager.isManyStateKey(22)) {
                    sleepNumText.setText(openState + "");
                }
            }
        } else {
            stateSleepImage.setVisibility(View.INVISIBLE);
            sleepNumText.setText("");
        }
    }

    // 此界面不改变按键外观
    private void setItemEnabled(TextView textOfView, boolean canUse) {
    }

    /**
     * Speeds 3, 2 and 1 map to the high, mid and low icons. Any other value, such as 0, keeps the
     * auto icon.
     */
    private void refreshWindSpeed() {
        int windId = R.drawable.remote_ac_wd_auto;

        if (acManager.isWindSpeedCanControl()) {
            stateWindSpeedImage.setVisibility(View.VISIBLE);

            switch (acManager.getCurWindSpeed()) {
                case 3:
                    windId = R.drawable.remote_ac_fanspped_high;
                    break;
                case 2:
                    windId = R.drawable.remote_ac_fanspped_mid;
                    break;
                case 1:
                    windId = R.drawable.remote_ac_fanspped_low;
                    break;
            }

            stateWindSpeedImage.setImageResource(windId);

        } else {
            stateWindSpeedImage.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * When temperature can't be controlled, only the view is hidden and the old number stays in
     * the text.
     */
    private void refreshTemp() {
        if (acManager.isTempCanControl()) {
            dragreeView.setVisibility(View.VISIBLE);
            degreeText.setText(acManager.getCurTemp() + "");

        } else {
            dragreeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The sweep icon is always shown. In FULL mode a direction of 0 means swinging, so the play
     * icon is used and the fixed-direction icon is hidden. Any other value shows the static icon
     * with the fixed-direction icon.
     */
    private void refreshWindDirection() {
        stateSweepWindImage.setVisibility(View.VISIBLE);

        UDWindDirectType windDirect = acManager.getCurUDDirectType();
        switch (windDirect) {
            case UDDIRECT_FULL:
                if (acManager.getCurUDDirect() == 0) {
                    stateSweepWindImage.setImageResource(R.drawable.remote_ac_wd_auto_play);
                    statePutWindImage.setVisibility(View.INVISIBLE);
                } else {
                    stateSweepWindImage.setImageResource(R.drawable.remote_ac_wd_auto_display);
                    statePutWindImage.setVisibility(View.VISIBLE);
                }
                break;
            case UDDIRECT_ONLY_FIX:
                stateSweepWindImage.setImageResource(R.drawable.remote_ac_wd_auto_display);
                statePutWindImage.setVisibility(View.VISIBLE);
                break;
            case UDDIRECT_ONLY_SWING:
                stateSweepWindImage.setImageResource(R.drawable.remote_ac_wd_auto_display);
                statePutWindImage.setVisibility(View.INVISIBLE);// 没有固定风向，所以隐藏这个
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Each command key is handled the same way: the base class decides where to go from the
        // view passed in.
        toTestKeyActivityByTagedView(v);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // acManager resumes before the base class does its own resume work.
        acManager.onResume();
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // acManager is paused before the state is read. Example: for device type 2 the string is
        // stored under acV3ModelStateKey + 2.
        acManager.onPause();
        String acStateStr = acManager.getACStateV2InString();
        PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + remoteIndex, acStateStr);
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotification(NotificationEvent event) {

        // Writes the same key as onPause, so the saved state also updates without leaving the
        // screen.
        if (event.type == NotificationType.PERSIST_STATE) {
            String acStateStr = acManager.getACStateV2InString();
            PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + remoteIndex, acStateStr);
        }

        super.onNotification(event);
    }
}
