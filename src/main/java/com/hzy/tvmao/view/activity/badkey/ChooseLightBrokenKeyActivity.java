/*
 * Shows the current light remote so the user can choose a broken key. The screen has four numbered
 * labels bound to position keys, a grid of filtered keys, and taps passed to the base class
 * helper. initData reads the current Device, calls refreshKeys, and starts applyCodeAsync with a
 * LightKeysLoadCallback when a RemoteItem exists. refreshKeys rebuilds the key map, retags and
 * rebinds the four labels, and refills the grid. It also runs on each KEYS_UPDATED notification,
 * registered for in onStart and dropped in onStop.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

public class ChooseLightBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    private TextView powerText, powerOnText, powerOffText, oneText, twoText,
            threeText, fourText;

    RemoteItem remote;

    IrData irData;

    private DualKeyMap<String, String, CustomKeyBean> keyMap;

    private LightBrokenKeyAdapter keyAdapter;

    private String remoteName;

    private String remoteModel;

    /**
     * Has no initialiser, so it reads 0 until initData copies the current remote's id. A remote
     * with id 0 still passes the > -1 test.
     */
    private int remoteId;

    public GridView extPadGrid;

    private Device lightInfo;

    private ImageSwitcher lightSwitcher;

    private ImageView handlerImage;

    /**
     * Set by initData when the remote has a non-negative id and an empty serial.
     */
    private boolean changeFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_light_broken_key);

    }

    @Override
    public void bindViews() {
        lightSwitcher = (ImageSwitcher) findViewById(R.id.light_remote_light);
        powerText = (TextView) findViewById(R.id.light_remote_power);
        powerOnText = (TextView) findViewById(R.id.light_remote_power_on);
        powerOffText = (TextView) findViewById(R.id.light_remote_power_off);
        oneText = (TextView) findViewById(R.id.light_remote_1);
        twoText = (TextView) findViewById(R.id.light_remote_2);
        threeText = (TextView) findViewById(R.id.light_remote_3);
        fourText = (TextView) findViewById(R.id.light_remote_4);
        handlerImage = (ImageView) findViewById(R.id.remoter_hanlder);
        // extPadGrid must be found here before initData gives it an adapter.
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
    }

    @Override
    public void initData() {
        keyAdapter = new LightBrokenKeyAdapter(
                ChooseLightBrokenKeyActivity.this);
        extPadGrid.setAdapter(keyAdapter);
        lightInfo = IrController.getInstance().getCurrentRemote();
        if (lightInfo != null) {
            remote = lightInfo.findRemote();
            remoteName = lightInfo.getName();
            remoteId = lightInfo.getRemoteId();
            remoteModel = lightInfo.getSerial();
            // Example: remoteId 3 with serial "" sets changeFlag; a non-empty serial leaves it
            // false.
            if (remoteId > -1
                    && TextUtils.isEmpty(remoteModel))
                changeFlag = true;
        }
        // refreshKeys reads lightInfo, so it runs after lightInfo is set. With no current remote
        // it returns at once.
        refreshKeys();
        if (remote != null)
            IrController.getInstance().applyCodeAsync(remote,
                    new LightKeysLoadCallback(ChooseLightBrokenKeyActivity.this));
    }

    /**
     * 初始化键值
     */
    public void refreshKeys() {
        // Returning before the labels are touched keeps the four views with their previous tags
        // and text when there is no remote.
        if (lightInfo == null)
            return;
        // add inner keys
        this.keyMap = RemoteKeyUtils.buildCustomKeys(lightInfo, false);

        // Tags are assigned before binding, so each view already carries its position key
        // (POS_PREFIX followed by 1 to 4) when bindRemoteLabel runs.
        oneText.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        twoText.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        threeText.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        fourText.setTag(RemoteKeyUtils.POS_PREFIX + "4");

        // bind
        RemoteKeyUtils.bindRemoteLabel(keyMap, oneText, true);
        RemoteKeyUtils.bindRemoteLabel(keyMap, twoText, true);
        RemoteKeyUtils.bindRemoteLabel(keyMap, threeText, true);
        RemoteKeyUtils.bindRemoteLabel(keyMap, fourText, true);
        // set enabled
        oneText.setEnabled(true);
        twoText.setEnabled(true);
        threeText.setEnabled(true);
        fourText.setEnabled(true);

        List<IrKey> showKeyList = RemoteKeyUtils.filterKeys(
                lightInfo.getRoomId(), keyMap);

        // An empty filtered list leaves the adapter's earlier items in place.
        if (showKeyList.size() > 0) {
            keyAdapter.setItems(showKeyList);
        }

    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onClick(View v) {
        // Every tapped view, numbered label or grid key, goes unchanged to the base class helper.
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
        // KEYS_UPDATED is received only between onStart and onStop, because registration and
        // removal are paired in these two methods.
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
