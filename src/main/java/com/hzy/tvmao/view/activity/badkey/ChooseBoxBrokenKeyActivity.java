/*
 * Shows a set-top box remote whose keys are picked for broken-key handling. Taps are forwarded to
 * toTestKeyActivityByTagedView, and long clicks on the volume pair go to a
 * BoxTestKeyLongClickListener. initData reads the current device and fills the extra-key grid
 * through refreshKeys. It then loads the default code with BoxKeysLoadCallback and the current
 * code with BoxPowerStateCallback, each asynchronously. Between onStart and onStop each
 * KEYS_CHANGED event rebuilds the key cache and the grid. refreshKeys reads powerText and initData
 * uses extPadGrid, so initViews has to run before initData.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机顶盒坏键替换
 */

public class ChooseBoxBrokenKeyActivity extends BaseChooseBrokenKeyActivity implements View.OnKeyListener {

    public GridView extPadGrid;
    private BoxBrokenKeyAdapter keyAdapter;

    private NavView navPad;
    private ImageView handleImage;
    private View topView;
    private View bottomView;
    private RadioButton numpadButton;

    RemoteItem channelRemote;
    RemoteItem volumeRemote;

    TextView powerText;
    private TextView backButton;

    /**
     * Not set by any method here, so it keeps its false default.
     */
    boolean hasRemoteInfo = false;
    private Device remoteInfo;

    private TwoKeyViewHorizontal volView;

    private String remoteName;
    private int remoteIndex = -1;
    IrData irData;
    /**
     * Custom key cache produced by RemoteKeyUtils.buildCustomKeys. It is replaced on every
     * refreshKeys call.
     */
    DualKeyMap<String, String, CustomKeyBean> keyCache;

    private boolean needsChangeControl = false;
    private final int changeItemId = 0;

    private final int helpItemId = 1;
    private final int repairItemId = 2;
    private final int replaceItemId = 3;

    private ImageView homeButton;
    private String remoteAlias;

    private ImageView menuButton;

    /**
     * 构建菜单
     *
     * @param showJieChu 是否显示解除项
     */
    void buildMenu(boolean showJieChu) {
        // Entries are added in a fixed order: release, change control, key replace, repair and
        // help. The first three depend on showJieChu, needsChangeControl and the adapter holding
        // keys.
        List<PopMenuItem> items = new ArrayList<>();

        if (showJieChu) {
            PopMenuItem releaseControlItem = new PopMenuItem(changeItemId, TmApp.getInstance().getResources()
                    .getString(R.string.text_boxir_jiechu), R.drawable.drop_icon_disconnect);
            items.add(releaseControlItem);
        }

        if (needsChangeControl) {
            PopMenuItem changeControlItem = new PopMenuItem(1, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control), R.drawable.drop_icon_remote_exchange);
            items.add(changeControlItem);
        }

        // keyAdapter must already exist; initData creates it before it calls buildMenu.
        if (keyAdapter.hasItems()) {
            PopMenuItem replaceKeyItem = new PopMenuItem(2, TmApp.getInstance().getResources()
                    .getString(R.string.text_rrk_key_replace), R.drawable.drop_icon_replace);
            items.add(replaceKeyItem);
        }

        PopMenuItem repairItem = new PopMenuItem(5, TmApp.getInstance().getResources()
                .getString(R.string.content_text_broken_key_repair), R.drawable.drop_icon_remote_badkey);
        items.add(repairItem);


        PopMenuItem helpItem = new PopMenuItem(3, TmApp.getInstance().getResources()
                .getString(R.string.content_text_help), R.drawable.drop_icon_help);
        items.add(helpItem);


    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_box_broken_key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initViews() {

        navPad = (NavView) findViewById(R.id.remoter_navpad);
        backButton = (TextView) findViewById(R.id.box_ir_remoter_back);
        homeButton = (ImageView) findViewById(R.id.remote_home);

        menuButton = (ImageView) findViewById(R.id.remote_menu);
        powerText = (TextView) findViewById(R.id.box_ir_remoter_tv_power);
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        numpadButton = (RadioButton) findViewById(R.id.box_ir_remoter_numpad_btn);
        handleImage = (ImageView) findViewById(R.id.remoter_hanlder);
        volView = (TwoKeyViewHorizontal) findViewById(R.id.box_ir_remote_vol_view);

        topView = findViewById(R.id.box_ir_remote_power);
        bottomView = findViewById(R.id.remote_numpad);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initData() {

        keyAdapter = new BoxBrokenKeyAdapter(this);
        extPadGrid.setAdapter(keyAdapter);

        // When there is no current device, the fields below keep their defaults and refreshKeys
        // returns early.
        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            remoteName = remoteInfo.getName();
            remoteIndex = remoteInfo.getRemoteId();
            remoteAlias = remoteInfo.getSerial();
            // Example: remote id 4 with serial "" enables change control. Any non-empty serial, or
            // an id of -1, turns it off.
            if (remoteIndex > -1 && TextUtils.isEmpty(remoteAlias)) {
                needsChangeControl = true;
            } else {
                needsChangeControl = false;
            }

        }

        // 构建按键
        refreshKeys();
        // Runs after refreshKeys so that the replace entry can see whether the grid now has keys.
        buildMenu(false);

        // The default code drives the volume keys. Each code is applied only when present.
        volumeRemote = IrController.getInstance().getDefaultCode();
        if (volumeRemote != null) {
            IrController.getInstance().applyCodeAsync(volumeRemote, new BoxKeysLoadCallback(this));
        }
        channelRemote = IrController.getInstance().getCurrentCode();
        if (channelRemote != null) {
            IrController.getInstance().applyCodeAsync(channelRemote, new BoxPowerStateCallback(this));
        }

    }

    /**
     * Does nothing while remoteInfo is not set, since its room id is needed.
     */
    public void refreshKeys() {
        if (remoteInfo == null) {
            return;
        }
        // Captures the power label before the cache rebuild. Afterwards the label stays visible
        // only if its text no longer equals this string; for example, "Power" both before and
        // after hides it.
        String oldStr = powerText.getText().toString();

        keyCache = RemoteKeyUtils.buildCustomKeys(remoteInfo, false);
        List<IrKey> rst = RemoteKeyUtils.filterKeys(remoteInfo.getRoomId(), keyCache);
        // An empty filter result leaves the adapter's previous keys in place instead of clearing
        // the grid.
        if (rst.size() > 0) {
            keyAdapter.setItems(rst);
        }
        powerText.setVisibility(powerText.getText().equals(oldStr) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindListeners() {
        // Only the volume pair gets a listener here. Other views reach onClick only if they are
        // wired elsewhere.
        volView.setOnTwoKeyLongClickListener(new BoxTestKeyLongClickListener(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        toTestKeyActivityByTagedView(v);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false in every case leaves each key event to the view's default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按下时不做处理
        }
        return false;
    }

    void setKeyList(ArrayList<IrKey> keyList) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNotification(NotificationEvent event) {
        // The base class handles the event first; the keys are then rebuilt for KEYS_CHANGED.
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
        // This registration is paired with the unregister in onStop, so key refreshes happen only
        // while the activity is started.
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
