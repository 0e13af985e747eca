/*
 * Lets the user pick a broken key on the current projector remote. The screen shows a grid of
 * filtered keys from the custom key map and two TwoKeyView pairs, zoom and volume, whose long
 * presses go to listener objects. Clicks are forwarded to the base class helper. initData reads
 * the current Device, fills the grid through refreshKeys, and starts applyCodeAsync with a
 * ProjectorKeysCallback when a RemoteItem exists. updateLabel finds a key in irData by its fkey
 * and tests it. KEYS_UPDATED notifications, registered for in onStart and dropped in onStop, rerun
 * refreshKeys.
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
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectorBrokenKeyActivity extends
        BaseChooseBrokenKeyActivity {
    /**
     * Stays -1 when there is no current remote; otherwise initData copies the remote's id here.
     */
    private int remoteId = -1;

    private TextView backText, menuText;

    private NavView navPad;

    private RadioButton numpadButton;

    RemoteItem remote;

    IrData irData;

    private ViewFlipper padFlipper;

    private String remoteName;

    private String remoteModel;

    private View powerView;

    private TwoKeyView zoomKey, volumeKey;

    private ImageView handlerImage;

    private View numpadView;

    private KeyListAdapter keyAdapter;

    public GridView extPadGrid;

    /**
     * Rebuilt on each refreshKeys call and used as the input to filterKeys.
     */
    private DualKeyMap<String, String, CustomKeyBean> keyMap;

    private Device remoteInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_projector_broken_key);

    }

    /**
     * initData and setListeners both use views found here, so bindViews must run before either.
     */
    @Override
    public void bindViews() {
        backText = (TextView) findViewById(R.id.projector_remote_back);
        menuText = (TextView) findViewById(R.id.projector_remote_menu);
        navPad = (NavView) findViewById(R.id.remoter_navpad);
        numpadButton = (RadioButton) findViewById(R.id.projector_remoter_numpad_btn);
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);
        zoomKey = (TwoKeyView) findViewById(R.id.remoter_twokey_zoom);
        volumeKey = (TwoKeyView) findViewById(R.id.remoter_twokey_anther_vol);
        handlerImage = (ImageView) findViewById(R.id.remoter_hanlder);
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        powerView = findViewById(R.id.projector_remote_power);
        numpadView = findViewById(R.id.remote_numpad);
    }

    @Override
    public void setListeners() {
        // Zoom and volume each get their own listener class, and each listener holds this activity
        // so it can call back into it.
        zoomKey.setOnTwoKeyLongClickListener(new ProjectorTagLongClickListener(
                ChooseProjectorBrokenKeyActivity.this));
        volumeKey
                .setOnTwoKeyLongClickListener(new ProjectorTagLongPressHandler(
                        ChooseProjectorBrokenKeyActivity.this));
    }

    /**
     * -1 means no change entry; initData sets it to menuChangeId when the remote qualifies.
     */
    private int changeFlag = -1;

    private final int menuChangeId = 0;

    private final int menuReplaceId = 1;

    private final int menuHelpId = 2;

    @Override
    public void initData() {

        keyAdapter = new KeyListAdapter(ChooseProjectorBrokenKeyActivity.this);
        extPadGrid.setAdapter(keyAdapter);

        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            remoteName = remoteInfo.getName();
            remote = remoteInfo.findRemote();
            remoteId = remoteInfo.getRemoteId();
            remoteModel = remoteInfo.getSerial();
            // Example: remoteId 5 with serial "" sets changeFlag to 0. A serial such as "P2", or
            // remoteId -1, leaves it at -1.
            if (remoteId > -1
                    && TextUtils.isEmpty(remoteModel))
                changeFlag = menuChangeId;
        }
        // The grid is filled before keyAdapter.hasKeys is checked, so that check sees the current
        // remote's keys.
        refreshKeys();

        List<PopMenuItem> menuList = new ArrayList<PopMenuItem>();
        if (changeFlag != -1)
            menuList.add(new PopMenuItem(menuChangeId, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control),
                    R.drawable.drop_icon_remote_exchange));

        if (keyAdapter.hasKeys())
            menuList.add(new PopMenuItem(menuReplaceId, TmApp.getInstance()
                    .getResources().getString(R.string.text_rrk_key_replace),
                    R.drawable.drop_icon_replace));
        menuList.add(new PopMenuItem(menuHelpId, TmApp.getInstance().getResources()
                .getString(R.string.content_text_help),
                R.drawable.drop_icon_help));

        // With no RemoteItem the async load and its ProjectorKeysCallback are skipped.
        if (remote != null) {
            IrController.getInstance().applyCodeAsync(remote,
                    new ProjectorKeysCallback(
                            ChooseProjectorBrokenKeyActivity.this));
        }
    }

    void showKeys(ArrayList<IrKey> keys) {
    }

    /**
     * 初始化键值
     */
    public void refreshKeys() {
        // With no current remote the key map and grid keep their previous contents.
        if (remoteInfo == null) {
            return;
        }
        // add inner keys
        this.keyMap = RemoteKeyUtils.buildCustomKeys(remoteInfo, false);

        List<IrKey> showKeyList = RemoteKeyUtils.filterKeys(remoteInfo
                .getRoomId(), keyMap);

        // An empty filtered list leaves the adapter's earlier keys in place.
        if (showKeyList.size() > 0) {
            keyAdapter.setKeys(showKeyList);
        }

    }

    @Override
    public void onClick(View v) {
        // Every tapped view goes unchanged to the base class helper.
        toTestKeyActivityByTagedView(v);
    }

    /**
     * The search is a case-sensitive equals on fkey and stops at the first match. If no key
     * matches, nothing is tested. Example: if the third key's fkey equals text, only that key is
     * tested and the loop ends.
     */
    void updateLabel(String text) {
        // A long press on a zoom or volume half tests that key, as a tap on a tagged key does.
        for (IrData.IrKey key : irData.keys) {
            if (key.fkey.equals(text)) {
                testIrKey(key);
                break;
            }
        }
    }

    @Override
    public void onNotification(NotificationEvent event) {
        super.onNotification(event);
        // A key update rebuilds the key map and grid straight away.
        if (event.type == NotificationType.KEYS_UPDATED) {
            refreshKeys();
        }
    }

    @Override
    public void onStart() {
        // Pairing register here with unregister in onStop limits KEYS_UPDATED delivery to the
        // started state.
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
