/*
 * Builds the set-top box broken-key picker. initViews looks up the layout's controls, reads the
 * current remote from IrController and, if there is one, fills the extra-key grid with the
 * remote's filtered custom keys. It then asks IrController to apply the current code
 * asynchronously, with a StbControlCallback receiving the result. bindListeners wires mute, back
 * and the volume pair. Fragment clicks go through the base class's tag-based test-key route.
 * loadRemoteKeys uses powerKey and extPadGrid, so it must not run before they are found in
 * initViews.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 机顶盒断码数字和控制键测试界面
 */
public class ChooseSTBBrokenKeyActivity extends BaseChooseBrokenKeyActivity {

    private ViewFlipper padFlipper;
    public GridView extPadGrid;
    private ImageView handleImage;
    private SlidingDrawer drawer;
    private RadioButton numpadButton;
    private TwoKeyView volKeys;
    private NavView navPad;
    private TwoKeyView channelKeys;
    private TextView powerLabel;
    private View numPad;
    private TouchTextView menuKey;
    private TouchTextView muteKey;
    private TouchTextView backKey;
    private TouchTextView powerKey;
    private Device currentRemote;

    /**
     * Fetched from IrController in loadRemoteKeys and handed to applyCodeAsync; it stays null when
     * there is no current remote.
     */
    RemoteItem remoteInfo;


    /**
     * Created anew inside loadRemoteKeys and attached to extPadGrid there, so it does not exist
     * until a remote has been found.
     */
    private StbColoredKeyListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_stb_broken_key);
    }


    @Override
    public void onSetupDone() {

    }

    @Override
    public void initViews() {
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);

        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        extPadGrid.setAdapter(adapter);

        handleImage = (ImageView) findViewById(R.id.remoter_hanlder);
        drawer = (SlidingDrawer) findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) findViewById(R.id.remoter_numpad_btn);

        volKeys = (TwoKeyView) findViewById(R.id.remoter_twokey_vol);
        navPad = (NavView) findViewById(R.id.remoter_navpad);

        channelKeys = (TwoKeyView) findViewById(R.id.remoter_twokey_channel);
        powerLabel = (TextView) findViewById(R.id.remote_power);
        numPad = findViewById(R.id.remote_numpad);
        menuKey = (TouchTextView) findViewById(R.id.remote_menu);
        muteKey = (TouchTextView) findViewById(R.id.remoter_mute);
        backKey = (TouchTextView) findViewById(R.id.remoter_back);
        powerKey = (TouchTextView) findViewById(R.id.stb_remoter_tv_power);

        // The remote is read once here. If it is null, loadRemoteKeys returns at once: the grid
        // gets no keys and no code is applied.
        currentRemote = IrController.getInstance().getCurrentRemote();
        loadRemoteKeys();
    }

    public void loadRemoteKeys() {
        if (currentRemote == null) {
            return;
        }
        String powerText = powerKey.getText().toString();
        // Custom keys for the remote are built into a map addressed by two String keys. That map
        // and the remote's room id go to filterKeys, and its result becomes the grid's list.
        DualKeyMap<String, String, CustomKeyBean> keyMap = RemoteKeyUtils.buildCustomKeys(currentRemote, false);
        // A new adapter is made on each call, so the grid only ever holds the list from this call.
        adapter = new StbColoredKeyListAdapter(this);
        extPadGrid.setAdapter(adapter);
        List<IrData.IrKey> keys = RemoteKeyUtils.filterKeys(currentRemote.getRoomId(), keyMap);
        adapter.setKeys(keys);
        boolean isSame = powerKey.getText().equals(powerText);
        powerKey.setVisibility(isSame ? View.INVISIBLE : View.VISIBLE);


        // The code is fetched only after the grid has been filled. StbControlCallback gets this
        // activity so it can act on the result.
        remoteInfo = IrController.getInstance().getCurrentCode();
        IrController.getInstance().applyCodeAsync(remoteInfo, new StbControlCallback(this));
    }


    @Override
    public void bindListeners() {

        // Mute and back get two different tag-click listener classes, each given this activity.
        muteKey.setOnClickListener(new StbTagClickListener(this));
        backKey.setOnClickListener(new StbTagClickListenerAlt(this));
        volKeys.setOnTwoKeyLongClickListener(new StbTwoKeyLongClickListener(this));
    }

    @Override
    public void onFragmentClick(View v) {
        toTestKeyActivityByTagedView(v);
    }


}
