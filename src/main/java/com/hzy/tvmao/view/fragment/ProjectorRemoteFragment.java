/*
 * Projector remote screen: it binds the pad views, loads the current remote from IrController, and
 * sends named IR keys when views are tapped or the zoom and volume pairs are long-pressed.
 * loadData first shows the stored keys and builds the custom-key map, then applies codes
 * asynchronously, and ProjectorKeysCallback later reloads irData and shows its keys. showKeys
 * recomputes the enabled state of the key views. onRetry fills the extension grid and runs again
 * whenever a custom-key change notification arrives between onStart and onStop.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectorRemoteFragment extends RemoterFragment {
    /** 扩展按键. */
    public GridView extPad;
    /**
     * Maps custom key positions to their beans; onRetry rebuilds it and onClick reads it for tags
     * containing POS_PREFIX. It stays null when no remote is loaded.
     */
    private DualKeyMap<String, String, CustomKeyBean> map;
    /** 按键切换, */
    private final int tabMain = 0, tabSecond = 1, tabThird = 2;
    private RemoteKeyStateHelper helper;
    /** 序列化数据 */
    IrData irData;
    RemoteItem irSender;
    private ViewFlipper padFlipper;
    private TextView backButton;
    private TextView menuButton;
    private NavView navPad;
    private TwoKeyView volumeView;
    private TwoKeyView zoomView;
    /** 把手. */
    private ImageView handleIcon;
    private String name;
    private String serialNum;
    /**
     * -1 means no remote id. loadData sets netId to 0 only when it finds an id of 0 or more
     * together with an empty serial.
     */
    private int id = -1;
    private int netId = -1;
    private ExtKeyAdapter keyAdapter;
    private View powerView;
    private View signalView;
    private Device remoteData;
    private View numPadView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_projector;
    }

    @Override
    public void initViews() {
        backButton = (TextView) rootView.findViewById(R.id.projector_remote_back);
        menuButton = (TextView) rootView.findViewById(R.id.projector_remote_menu);
        // navPad
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        // 翻页
        padFlipper = (ViewFlipper) rootView.findViewById(R.id.remoter_padflipper);
        // 变倍按钮
        zoomView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_zoom);
        // 音量
        volumeView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_anther_vol);
        // 拉动条
        handleIcon = (ImageView) rootView.findViewById(R.id.remoter_hanlder);
        // 扩展按钮
        extPad = (GridView) rootView.findViewById(R.id.remoter_extpad);
        // 电源
        powerView = rootView.findViewById(R.id.projector_remote_power);
        // 数字键
        numPadView = rootView.findViewById(R.id.remote_numpad);
        // 信号源
        signalView = rootView.findViewById(R.id.projector_remote_signal);
    }

    @Override
    public void bindListeners() {
        // 监听扩展键
        findViewSafe(R.id.projector_remote_extpad).setOnClickListener(
                new ProjectorExtPadClickListener(this));

        zoomView.setOnTwoKeyLongClickListener(new ProjectorZoomLongClickListener(this));

        volumeView.setOnTwoKeyLongClickListener(new ProjectorVolumeLongClickListener(this));
    }

    @Override
    public void loadData() {
        // 设置左边标题
        setLeftIcon(R.drawable.action_icon_back, 0);
        // 初始化adapter
        keyAdapter = new ExtKeyAdapter(6);
        extPad.setAdapter(keyAdapter);

        // 获取默认projector
        remoteData = IrController.getInstance().getCurrentRemote();
        // 展示默认projector数据
        if (remoteData != null) {
            // These keys come from the stored remote; ProjectorKeysCallback may replace them after
            // the codes are applied.
            showKeys(remoteData.getKeys());
            name = remoteData.getName();
            // 装载遥控器
            irSender = remoteData.findRemote();
            // 得到ids
            id = remoteData.getRemoteId();
            // 序列号
            serialNum = remoteData.getSerial();
            if (id > -1 && TextUtils.isEmpty(serialNum)) {
                netId = 0;
            }
        } else {
            showKeys(Device.getDefaultKeys(6));
        }
        // 构建自定义按钮对应关系
        onRetry();
        if (irSender != null) {
            // 获取序列化数据
            IrController.getInstance().applyCodeAsync(irSender, new ProjectorKeysCallback(this));
        }
    }

    /** 显示遥控器按键. */
    void showKeys(ArrayList<IrData.IrKey> keys) {
        // Each call builds a new helper from the given list, so enabled states are fully
        // recomputed rather than merged with the previous ones.
        helper = new RemoteKeyStateHelper(keys);
        helper.setViewEnabled(signalView);
        helper.setViewEnabled(powerView);
        // 变倍按钮
        helper.updateZoomKeys(zoomView);
        helper.updateVolumeKeys(volumeView);
        helper.setNavEnables(navPad);
        helper.setViewEnabled(menuButton);
        helper.setViewEnabled(backButton);
    }

    /** 重新构建自定义按键 对应关系. */
    public void onRetry() {
        if (remoteData == null) {
            return;
        }
        map = RemoteKeyUtils.buildCustomKeys(remoteData, false);

        // 添加扩展按钮
        List<IrData.IrKey> keys = RemoteKeyUtils.filterKeys(remoteData.getRoomId(), map);
        // An empty filtered list leaves whatever keys the adapter already holds.
        if (keys.size() > 0) {
            keyAdapter.setKeys(keys);
        }
    }

    @Override
    public void onClick(View view) {
        // Key views carry their key name as the tag; views with a null or empty tag are ignored.
        String key = (String) view.getTag();
        if (TextUtils.isEmpty(key))
            return;
        // Tags containing POS_PREFIX are custom-key positions and are resolved to the real key
        // name through map.
        if (key.contains(RemoteKeyUtils.POS_PREFIX)) {
            CustomKeyBean bean = map.lookup(key);
            key = bean.getFkey();
        }
        sendKey(key);
        // Every sent key is reported once. Non-digit keys get a second report: input keys count as
        // home keys and all others as expand keys.
        AnalyticsUtils.reportPannelKey(6);
        if (!RemoteKeyLists.digitKeys.contains(key)) {
            if (RemoteKeyLists.inputKeys.contains(key)) {
                AnalyticsUtils.reportPanelKey(6,AnalyticsUtils.homeKey);
            }else {
                AnalyticsUtils.reportPanelKey(6,AnalyticsUtils.expandKey);
            }
        }
    }

    /** 发送按键. */
    final void sendKey(String key) {
        // Without a loaded remote, key presses are dropped silently.
        if (irSender != null) {
            irSender.sendKeyByName(key);
        }
    }

    @Override
    public void handleNotification(NotificationEvent event) {
        super.handleNotification(event);
        if (event.type == NotificationType.CUSTOM_KEY_CHANGED) {
            onRetry();
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop limits grid refreshes to the time between
        // onStart and onStop.
        NotificationCenter.getInstance().register(this, NotificationType.CUSTOM_KEY_CHANGED);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this, NotificationType.CUSTOM_KEY_CHANGED);
        super.onStop();
    }

    @Override
    protected boolean handleLeftClick(View v) {
        // The back icon finishes the whole host activity instead of only leaving the fragment.
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        AnalyticsUtils.reportPanelSet(6);
        return super.handleSettingClick(v);
    }
}
