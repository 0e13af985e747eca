/*
 * Shows the TV broken-key picker. initViews only looks up the views. onSetupDone then calls
 * setupRemote, which attaches a new TvColoredKeyListAdapter to the extra-key grid, loads the
 * current remote's filtered custom keys and asks IrController to apply the current code
 * asynchronously with a TvControlCallback. Between onStart and onStop the activity is registered
 * for KEYS_UPDATED and reloads keys into the same adapter on each such event. setupRemote uses
 * extPadGrid, so initViews must have run before onSetupDone.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

public class ChooseTvBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    private ViewFlipper padFlipper;
    public GridView extPadGrid;
    private ImageView handleImage;


    private RadioButton numpadButton;
    private TwoKeyViewHorizontal volKeys;
    private TextView inputText, backText;
    private NavView navPad;
    private TextView powerText;
    private View numPad, homeView, menuView1, muteView;
    /**
     * Rebuilt on every loadKeys call, so after a KEYS_UPDATED reload it holds the latest custom
     * keys.
     */
    private DualKeyMap<String, String, CustomKeyBean> keyMap;
    private Device currentRemote;
    private int selectedCol = -1;
    private int selectedRow = -1;
    /**
     * Fetched in setupRemote before the remote null check, so it is set even when no remote
     * exists.
     */
    RemoteItem remoteInfo;


    private TvColoredKeyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tv_broken_key);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSetupDone() {
        setupRemote();
    }

    @Override
    public void initViews() {
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);

        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);

        handleImage = (ImageView) findViewById(R.id.remoter_hanlder);
        numpadButton = (RadioButton) findViewById(R.id.remoter_numpad_btn);
        volKeys = (TwoKeyViewHorizontal) findViewById(R.id.remoter_twokey_anther_vol);
        homeView = findViewById(R.id.remote_home);
        backText = (TextView) findViewById(R.id.tv_remote_back);
        inputText = (TextView) findViewById(R.id.input);
        navPad = (NavView) findViewById(R.id.remoter_navpad);
        muteView = findViewById(R.id.remote_mute);
        powerText = (TextView) findViewById(R.id.power);
        numPad = findViewById(R.id.remote_numpad);
        menuView1 = findViewById(R.id.tv_remoter_menu);

    }


    private void setupRemote() {

        remoteInfo = IrController.getInstance().getCurrentCode();
        // The adapter is attached before the remote check. With no current remote the grid still
        // has an adapter, but setKeys is never called on it.
        adapter = new TvColoredKeyListAdapter(this);
        extPadGrid.setAdapter(adapter);
        currentRemote = IrController.getInstance().getCurrentRemote();
        // Without a current remote, neither the key list nor the code is loaded.
        if (currentRemote == null) {
            return;
        }
        loadKeys();


        IrController.getInstance().applyCodeAsync(remoteInfo, new TvControlCallback(this));
    }

    /**
     * Rebuilds the key map and pushes the filtered list into the existing adapter. It needs
     * setupRemote to have created the adapter and found a non-null remote first.
     */
    public void loadKeys() {
        keyMap = RemoteKeyUtils.buildCustomKeys(currentRemote, false);
        List<IrData.IrKey> keys = RemoteKeyUtils.filterKeys(currentRemote.getRoomId(), keyMap);
        adapter.setKeys(keys);
    }


    @Override
    public void bindListeners() {
        volKeys.setOnTwoKeyLongClickListener(new TvTwoKeyLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
        toTestKeyActivityByTagedView(v);

    }

    @Override
    public void onNotification(NotificationEvent e) {
        super.onNotification(e);
        // Only KEYS_UPDATED triggers a reload; the base handler above still sees every event.
        if (e.type == NotificationType.KEYS_UPDATED) {
            loadKeys();
        }
    }

    @Override
    public void onStart() {
        // Registration comes before super.onStart and unregistration before super.onStop, so
        // events arrive only while the activity is started. Each register is matched by one
        // unregister.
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
