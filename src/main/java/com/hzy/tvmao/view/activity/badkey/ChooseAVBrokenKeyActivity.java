/*
 * Broken-key chooser for AV remotes. It shows the AV remote layout, binds custom keys to the menu
 * and mute slots and fills the extra-key grid with the other keys, so tapping any tagged view
 * starts the base class's replacement query. initData reads the current remote session, and
 * refreshKeys rebuilds the key map. refreshKeys runs again on KEYS_CHANGED notifications, which
 * are only heard between onStart and onStop. A long press on either half of the volume keys goes
 * through AvTwoKeyLongClickListener to handleName.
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
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseAVBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    /**
     * Key list that handleName searches by fkey.
     */
    IrData irData;

    RemoteItem remote;
    private AVBrokenKeyAdapter adapter;
    private TextView menuView;
    private TextView muteView;
    private DualKeyMap<String, String, CustomKeyBean> keyMap;
    private NavView navPad;
    public GridView extPadGrid;

    private ViewFlipper padFlipper;
    private RadioButton numpadButton;
    private TwoKeyView volumeKeys;
    private ImageView handler;
    private View numpadView;
    private View powerView;

    /**
     * -1 means no remote id has been read; initData copies the id from the session.
     */
    private int index = -1;
    /**
     * Stays -1 unless the session has a remote id of 0 or more and an empty serial; in that case
     * it becomes 0 and the change-remote menu entry is offered.
     */
    private int state = -1;
    private String remoteLabel;
    private String remoteName;

    private Device session;

    /**
     * Menu entry ids: change remote, replace key and help.
     */
    final private int itemChange = 0;
    final private int itemReplace = 1;
    final private int itemHelp = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This call goes through the base class override, so the whole layout is re-enabled right
        // after it is inflated.
        setContentView(R.layout.activity_av_choose_broken_key);
    }

    @Override
    public void initViews() {
        menuView = (TextView) findViewById(R.id.av_remote_menu);
        muteView = (TextView) findViewById(R.id.av_remote_mute);
        navPad = (NavView) findViewById(R.id.remoter_navpad);
        volumeKeys = (TwoKeyView) findViewById(R.id.remoter_twokey_anther_vol);
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);
        numpadButton = (RadioButton) findViewById(R.id.av_remoter_numpad_btn);
        handler = (ImageView) findViewById(R.id.remoter_hanlder);

        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        powerView = findViewById(R.id.av_remote_power);
        numpadView = findViewById(R.id.remote_numpad);


    }

    @Override
    public void initListeners() {
        volumeKeys.setOnTwoKeyLongClickListener(new AvTwoKeyLongClickListener(this));
    }

    @Override
    public void initData() {
        adapter = new AVBrokenKeyAdapter(this);
        extPadGrid.setAdapter(adapter);

        // A null session leaves remote, the name, index and the label unset, and refreshKeys then
        // returns early.
        session = IrController.getInstance().getCurrentRemote();

        if (session != null) {
            remote = session.findRemote();
            remoteName = session.getName();
            index = session.getRemoteId();
            remoteLabel = session.getSerial();

            // For example, index 2 with label "" sets state to 0, while index 2 with label "A1"
            // leaves it at -1.
            if (index > -1 && TextUtils.isEmpty(remoteLabel)) {
                state = 0;
            }
        }

        refreshKeys();

        List<PopMenuItem> popItems = new ArrayList<PopMenuItem>();

        if(state != -1) {

            popItems.add(new PopMenuItem(itemChange, TmApp.getInstance().getResources()
                    .getString(R.string.text_acfragment_change_control),
                    R.drawable.drop_icon_remote_exchange));
        }

        // The replace entry is offered only if refreshKeys has put items into the grid.
        if (adapter.hasItems()) {
            popItems.add(new PopMenuItem(itemReplace, TmApp.getInstance().getResources()
                    .getString(R.string.text_rrk_key_replace),
                    R.drawable.drop_icon_replace));
        }
        popItems.add(new PopMenuItem(itemHelp, TmApp.getInstance().getResources().getString(
                R.string.content_text_help), R.drawable.drop_icon_help));
        if (remote != null) {
            // The remote's code is applied asynchronously, and AVKeysLoadCallback receives the
            // result.
            IrController.getInstance().applyCodeAsync(remote,
                    new AVKeysLoadCallback(this));
        }

    }

    void applyKeys(ArrayList<IrData.IrKey> keys) {

    }

    /**
     * Menu gets the tag POS_PREFIX followed by "1" and mute gets POS_PREFIX followed by "2", so
     * taps on them resolve through the custom key map in toTestKeyActivityByTagedView. The grid
     * shows the keys that filterKeys returns for the session's room.
     */
    public void refreshKeys() {
        if (session == null) {
            return;
        }
        keyMap = RemoteKeyUtils.buildCustomKeys(session, false);

        // modify menu and mute
        menuView.setTag(RemoteKeyUtils.POS_PREFIX + 0x01);
        muteView.setTag(RemoteKeyUtils.POS_PREFIX + 0x02);
        RemoteKeyUtils.bindRemoteKey(keyMap, menuView, true);
        RemoteKeyUtils.bindRemoteKey(keyMap, muteView, true);

        List<IrData.IrKey> others = RemoteKeyUtils.filterKeys(session.getRoomId(), keyMap);

        // An empty result leaves the grid's earlier items in place instead of clearing them.
        if (others.size() > 0) {
            adapter.setItems(others);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed to the activity goes to the shared tag-based handler.
        toTestKeyActivityByTagedView(v);
    }

    /**
     * Stops at the first key whose fkey equals the given name; if no key matches, nothing happens.
     */
    void handleName(String fname) {
        // A long press on a volume half tests that key, as a tap on a tagged key does.
        for (IrData.IrKey key : irData.keys) {
            if (key.fkey.equals(fname)) {
                testIrKey(key);
                break;
            }
        }
    }

    @Override
    public void onNotification(NotificationEvent e) {
        super.onNotification(e);

        // Only KEYS_CHANGED triggers a rebuild; every event is first passed to the base class.
        if (e.type == NotificationType.KEYS_CHANGED) {
            refreshKeys();
        }
    }

    @Override
    public void onStart() {
        // Registered before super.onStart and unregistered before super.onStop, so key changes are
        // heard only while the activity is started.
        NotificationCenter.getInstance().register(this,
                NotificationType.KEYS_CHANGED);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this,
                NotificationType.KEYS_CHANGED);
        super.onStop();
    }

}
