/*
 * Shows a DVD remote whose keys are picked for broken-key handling. initData reads the current
 * device and finds its remote. It then builds the keys, assembles the menu entries, and loads the
 * remote's code asynchronously with DVDKeysLoadCallback. refreshKeys gives ten fixed views
 * position tags, binds them from the custom key cache and fills the extra-key grid. Between
 * onStart and onStop each KEYS_CHANGED event repeats refreshKeys, and onClick hands the tapped
 * view to the base class.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.PopMenu.PopMenuItem;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 坏键处理 - DVD选择遥控器种类界面
 */

public class ChooseDVDBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    public GridView extPadGrid;
    private TextView ejectText;

    private TextView menuText;
    private TextView muteText;
    private NavView navPad;
    private ImageView playImage;
    private ImageView pauseImage;
    private ImageView stopImage;
    private ImageView rewindImage;
    private ImageView fastForwardImage;
    private ImageView previousImage;
    private ImageView nextImage;
    private ImageView handleImage;
    private ViewFlipper padFlipper;
    private RadioButton numpadButton;

    RemoteItem remoteControl;

    private DVDBrokenKeyAdapter extPadAdapter;
    IrData irData;
    private String remoteName;

    /**
     * Holds the device's remote id from initData, and stays -1 when there is no device.
     */
    private int changeItemId = -1;

    /**
     * Stays -1 unless change control applies, in which case initData sets it to changeItemIdConst
     * (0). The menu code uses it as that flag.
     */
    private int replaceItemId = -1;
    private final int changeItemIdConst = 0;
    private final int replaceItemIdConst = 1;
    private final int helpItemId = 2;
    private View powerView;
    private View numpadView;

    private String remoteAlias;

    private DualKeyMap<String, String, CustomKeyBean> keyCache;

    private Device remoteInfo;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dvd_broken_key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initViews() {

        ejectText = (TextView) findViewById(R.id.dvd_remote_eject);
        menuText = (TextView) findViewById(R.id.dvd_remote_menu);
        muteText = (TextView) findViewById(R.id.dvd_remote_mute);

        navPad = (NavView) findViewById(R.id.remoter_navpad);
        playImage = (ImageView) findViewById(R.id.dvd_remote_play);
        stopImage = (ImageView) findViewById(R.id.dvd_remote_stop);
        pauseImage = (ImageView) findViewById(R.id.dvd_remote_pause);
        rewindImage = (ImageView) findViewById(R.id.dvd_remote_rewind);
        fastForwardImage = (ImageView) findViewById(R.id.dvd_remote_fast_forward);
        previousImage = (ImageView) findViewById(R.id.dvd_remote_previous);
        nextImage = (ImageView) findViewById(R.id.dvd_remote_next);
        handleImage = (ImageView) findViewById(R.id.remoter_hanlder);
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);
        numpadButton = (RadioButton) findViewById(R.id.dvd_remoter_numpad_btn);

        powerView = findViewById(R.id.dvd_remote_power);
        numpadView = findViewById(R.id.remote_numpad);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindListeners() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initData() {
        // The adapter is created before refreshKeys, which fills it, and before the menu code asks
        // whether it has items.
        extPadAdapter = new DVDBrokenKeyAdapter(this);
        extPadGrid.setAdapter(extPadAdapter);

        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            // The remote comes from the device itself, not from IrController.getCurrentCode, so
            // the code loaded below belongs to this device.
            remoteControl = remoteInfo.findRemote();
            remoteName = remoteInfo.getName();
            changeItemId = remoteInfo.getRemoteId();
            remoteAlias = remoteInfo.getSerial();
            // Example: remote id 3 with an empty serial sets replaceItemId to 0, which adds the
            // change-control entry.
            if (changeItemId > -1 && TextUtils.isEmpty(remoteAlias)) {
                replaceItemId = changeItemIdConst;
            }
        }

        // 构建按键
        refreshKeys();

        List<PopMenuItem> items = new ArrayList<>();
        // Entries are added in this order: change control, key replace, then help, which is always
        // added.
        if (replaceItemId != -1) {
            PopMenuItem changeControlItem = new PopMenuItem(changeItemIdConst, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control), R.drawable.drop_icon_remote_exchange);
            items.add(changeControlItem);
        }

        if (extPadAdapter.hasItems()) {
            PopMenuItem replaceKeyItem = new PopMenuItem(replaceItemIdConst, TmApp.getInstance().getResources()
                    .getString(R.string.text_rrk_key_replace), R.drawable.drop_icon_replace);
            items.add(replaceKeyItem);
        }

        PopMenuItem helpItem = new PopMenuItem(helpItemId, TmApp.getInstance().getResources()
                .getString(R.string.content_text_help), R.drawable.drop_icon_help);
        items.add(helpItem);

        // Nothing is loaded when the device is missing or findRemote returned null.
        if (remoteControl != null) {
            IrController.getInstance().applyCodeAsync(remoteControl, new DVDKeysLoadCallback(this));
        }
    }

    void setKeyList(ArrayList<IrKey> keyList) {
    }

    /**
     * Does nothing when remoteInfo is null, since it is passed to the key builder and its room id
     * is read. This runs again on every KEYS_CHANGED, rebuilding the cache each time.
     */
    public void refreshKeys() {
        if (remoteInfo == null) {
            return;
        }
        keyCache = RemoteKeyUtils.buildCustomKeys(remoteInfo, false);

        // Each fixed view gets a position tag, from eject at 1 through next at 10, before the bind
        // calls that receive the same view.
        ejectText.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        menuText.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        muteText.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        playImage.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        pauseImage.setTag(RemoteKeyUtils.POS_PREFIX + "5");
        stopImage.setTag(RemoteKeyUtils.POS_PREFIX + "6");
        rewindImage.setTag(RemoteKeyUtils.POS_PREFIX + "7");
        fastForwardImage.setTag(RemoteKeyUtils.POS_PREFIX + "8");
        previousImage.setTag(RemoteKeyUtils.POS_PREFIX + "9");
        nextImage.setTag(RemoteKeyUtils.POS_PREFIX + "10");

        // Text keys go through bindRemoteKey and icon keys through bindKeyImage, all with the same
        // cache built above.
        RemoteKeyUtils.bindRemoteKey(keyCache, ejectText, true);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuText, true);
        RemoteKeyUtils.bindRemoteKey(keyCache, muteText, true);
        RemoteKeyUtils.bindKeyImage(keyCache, playImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, pauseImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, stopImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, rewindImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, fastForwardImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, previousImage, true);
        RemoteKeyUtils.bindKeyImage(keyCache, nextImage, true);

        // Unlike the set-top box screen, the grid is replaced even when the filter returns no
        // keys, so it can become empty.
        List<IrKey> rst = RemoteKeyUtils.filterKeys(remoteInfo.getRoomId(), keyCache);
        extPadAdapter.setItems(rst);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        toTestKeyActivityByTagedView(v);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotification(NotificationEvent event) {
        // The base class sees the event first; the keys are then rebuilt for KEYS_CHANGED.
        super.onNotification(event);
        if (event.type == NotificationType.KEYS_CHANGED) {
            refreshKeys();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // Registers for KEYS_CHANGED on start; onStop unregisters the same type, so rebuilds
        // happen only while the activity is started.
        NotificationCenter.getInstance().register(this, NotificationType.KEYS_CHANGED);
        super.onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this, NotificationType.KEYS_CHANGED);
        super.onStop();
    }
}
