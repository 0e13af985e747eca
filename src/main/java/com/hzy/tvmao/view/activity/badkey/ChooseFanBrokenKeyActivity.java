/*
 * Lists the keys of the current fan remote in a grid so the user can pick the broken one, and
 * passes every tapped view to a helper in BaseChooseBrokenKeyActivity. initData reads the current
 * Device from IrController and fills the grid through refreshKeys. When a RemoteItem is found, it
 * also starts applyCodeAsync with a FanKeysLoadCallback. refreshKeys rebuilds the custom key map
 * and the filtered list on each call. A KEYS_UPDATED notification runs it again; the screen
 * registers for that in onStart and drops it in onStop.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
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
import com.hzy.tvmao.view.widget.PopMenu.PopMenuItem;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseFanBrokenKeyActivity extends BaseChooseBrokenKeyActivity {
    /**
     * Stays -1 when there is no current remote; otherwise initData copies the remote's id here.
     */
    private int remoteId = -1;

    private TextView powerText, timingText, swingText, speedText, swingModeText;

    private Animation res;

    RemoteItem remote;

    IrData irData;

    /**
     * Rebuilt on every refreshKeys call from the current Device and passed to filterKeys to choose
     * the keys shown in the grid.
     */
    private DualKeyMap<String, String, CustomKeyBean> keyMap;

    private String remoteName;

    private String remoteModel;

    private Device remoteInfo;

    private FanBrokenKeyAdapter keyAdapter;

    public GridView extPadGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fan_broken_key);

    }

    /**
     * initData gives extPadGrid an adapter, so bindViews has to run before initData. The
     * extra-keys view is hidden with INVISIBLE, which keeps its space in the layout.
     */
    @Override
    public void bindViews() {
        powerText = (TextView) findViewById(R.id.fan_remote_power);
        timingText = (TextView) findViewById(R.id.fan_remote_timing);
        swingText = (TextView) findViewById(R.id.fan_remote_swing);
        speedText = (TextView) findViewById(R.id.fan_remote_speed);
        swingModeText = (TextView) findViewById(R.id.fan_remote_swing_mode);
        (findViewById(R.id.fan_remote_ext)).setVisibility(View.INVISIBLE);
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
    }

    @Override
    public void setListeners() {
    }

    /**
     * -1 means no change entry; initData sets it to menuChangeId for a remote with a non-negative
     * id and an empty serial.
     */
    private int changeFlag = -1;

    private final int menuChangeId = 0;

    private final int menuReplaceId = 1;

    private final int menuHelpId = 2;

    @Override
    public void initData() {

        keyAdapter = new FanBrokenKeyAdapter(ChooseFanBrokenKeyActivity.this);
        extPadGrid.setAdapter(keyAdapter);
        // The linear interpolator makes the fan animation run at a constant speed.
        res = AnimationUtils.loadAnimation(this, R.anim.fan_animal);
        LinearInterpolator lin = new LinearInterpolator();
        res.setInterpolator(lin);

        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            remote = remoteInfo.findRemote();
            remoteName = remoteInfo.getName();
            remoteId = remoteInfo.getRemoteId();
            remoteModel = remoteInfo.getSerial();
            // Example: remoteId 12 with serial "" sets changeFlag to 0. remoteId 12 with serial
            // "X1", or remoteId -1, leaves it at -1.
            if (remoteId > -1
                    && TextUtils.isEmpty(remoteModel))
                changeFlag = menuChangeId;
        }

        // Keys are loaded before the menu entries are chosen, so keyAdapter.hasItems reflects the
        // current remote.
        refreshKeys();

        List<PopMenuItem> menuList = new ArrayList<PopMenuItem>();
        if (changeFlag != -1)
            menuList.add(new PopMenuItem(menuChangeId, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control),
                    R.drawable.drop_icon_remote_exchange));
        if (keyAdapter.hasItems())
            menuList.add(new PopMenuItem(menuReplaceId, TmApp.getInstance()
                    .getResources().getString(R.string.text_rrk_key_replace),
                    R.drawable.drop_icon_replace));
        menuList.add(new PopMenuItem(menuHelpId, TmApp.getInstance().getResources()
                .getString(R.string.content_text_help),
                R.drawable.drop_icon_help));


        // Without a RemoteItem no async load starts, and the grid keeps whatever refreshKeys set.
        if (remote != null)
            IrController.getInstance().applyCodeAsync(remote, new FanKeysLoadCallback(ChooseFanBrokenKeyActivity.this));
    }

    /**
     * 初始化键值
     */
    public void refreshKeys() {
        // With no current remote the key map and grid are left as they were.
        if (remoteInfo == null)
            return;
        // add inner keys
        this.keyMap = RemoteKeyUtils.buildCustomKeys(remoteInfo, false);

        List<IrKey> showKeyList = RemoteKeyUtils.filterKeys(remoteInfo
                .getRoomId(), keyMap);
        // An empty filtered list leaves the adapter's previous items in place rather than clearing
        // the grid.
        if (showKeyList.size() > 0) {
            keyAdapter.setItems(showKeyList);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tapped view goes unchanged to the base class helper; this class adds no per-view
        // handling.
        toTestKeyActivityByTagedView(v);
    }

    @Override
    public void onNotification(NotificationEvent event) {
        super.onNotification(event);
        if (event.type == NotificationType.KEYS_UPDATED) {
            refreshKeys();
        }
    }

    @Override
    public void onStart() {
        // Registering before super.onStart and unregistering before super.onStop means
        // KEYS_UPDATED refreshes reach this screen only while it is started.
        NotificationCenter.getInstance().register(this,
                NotificationType.KEYS_UPDATED);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this,
                NotificationType.KEYS_UPDATED);
        super.onStop();
    }

}
