/*
 * Shows the current SLR camera remote for choosing a broken key, and also runs a delay, interval
 * and count panel. refreshKeys retags the six control keys with position keys, binds them and
 * fills the extra-key grid. applyKeyGroup enables, hides or repositions controls according to the
 * keys in irData. initData reads the current Device and starts applyCodeAsync with an
 * SlrKeysCallback. The delay, interval, times and start views get listener objects that hold this
 * activity. Those listeners share the recording, elapsedSeconds, timer and tagged-text state that
 * resetState returns to idle. updateLabel sends a key's IR pattern directly.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class ChooseSLRBrokenKeyActivity extends BaseChooseBrokenKeyActivity {
    private TextView shutterLabel;

    private Button delayButton, intervalButton, timesButton;

    private TouchTextView recordKey, stopKey, playKey, nearKey, farKey,
            deleteKey;

    public GridView extPadGrid;

    ViewFlipper padFlipper;

    TextView delayText, intervalText, countText;

    RelativeLayout shutterLayout;

    ImageView shutterImage;

    TextView startText;

    /**
     * Starts false in bindViews and returns to false in resetState.
     */
    boolean recording;

    /**
     * Starts at 0 in bindViews and returns to 0 in resetState.
     */
    int elapsedSeconds;

    /**
     * Cancelled through stopTimer, which also resets the whole panel.
     */
    Timer delayTimer, intervalTimer;

    ScrollView scrollView;

    private Device remoteInfo;

    RemoteItem remote;

    IrData irData;

    private DualKeyMap<String, String, CustomKeyBean> keyMap;

    private ImageView handlerImage;

    private String remoteName;

    private int remoteId;

    private String remoteModel;

    /**
     * Rebuilt from irData.keys on every applyKeyGroup call; it sets which key views are enabled.
     */
    private RemoteKeyStateHelper keyGroup;

    private SlrKeyListAdapter keyAdapter;

    private boolean changeFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_slr_camera_broken_key);
    }

    /**
     * Besides finding views, bindViews puts the panel in its idle state with the same values
     * resetState uses: Start label, count 0, both times 00:00, and the three setting buttons
     * enabled.
     */
    @Override
    public void bindViews() {
        padFlipper = (ViewFlipper) findViewById(R.id.remoter_padflipper);

        delayText = (TextView) findViewById(R.id.tv_delay);
        intervalText = (TextView) findViewById(R.id.tv_interval);
        countText = (TextView) findViewById(R.id.tv_count);

        shutterLayout = (RelativeLayout) findViewById(R.id.rl_shutter);
        shutterImage = (ImageView) findViewById(R.id.iv_shutter);
        shutterLabel = (TextView) findViewById(R.id.tv_shutter);

        startText = (TextView) findViewById(R.id.btn_slr_camera_senior_start);

        recordKey = (TouchTextView) findViewById(R.id.slr_remote_record);
        stopKey = (TouchTextView) findViewById(R.id.slr_remote_stop);

        playKey = (TouchTextView) findViewById(R.id.slr_remote_play);

        nearKey = (TouchTextView) findViewById(R.id.slr_remote_near);
        farKey = (TouchTextView) findViewById(R.id.slr_remote_far);

        deleteKey = (TouchTextView) findViewById(R.id.slr_remote_delete);

        delayButton = (Button) findViewById(R.id.btn_delay);
        intervalButton = (Button) findViewById(R.id.btn_internal);
        timesButton = (Button) findViewById(R.id.btn_times);

        recording = false;
        elapsedSeconds = 0;

        startText.setText(TmApp.getInstance().getResources().getString(R.string.start));
        startText.setBackgroundResource(R.drawable.remote_senior_start);

        // At idle countText carries an Integer tag of 0, while the two time texts carry a null
        // tag.
        countText.setText("0");
        countText.setTag(0);

        intervalText.setText("00:00");
        intervalText.setTag(null);

        delayText.setText("00:00");
        delayText.setTag(null);

        setButtonsEnabled(true);
        handlerImage = (ImageView) findViewById(R.id.remoter_hanlder);
        extPadGrid = (GridView) findViewById(R.id.remoter_extpad);
        scrollView = ((ScrollView) findViewById(R.id.choose_slr_camera_scrollview));
    }

    /**
     * Only the minute and second fields count; hours and the day are dropped. A time of 01:02:30
     * gives 2*60+30 = 150, and the largest possible result is 59*60+59 = 3599.
     */
    long toSeconds(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int t = calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
        return t;
    }

    /**
     * Example: 02:30 gives 150 seconds, so 150000 milliseconds.
     */
    long toMillis(Date date) {
        return toSeconds(date) * 1000;
    }

    /**
     * The mm:ss pattern matches the 00:00 form shown in delayText and intervalText.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    @Override
    public void initData() {
        // extPadGrid comes from bindViews, which must have run first.
        keyAdapter = new SlrKeyListAdapter(ChooseSLRBrokenKeyActivity.this);
        extPadGrid.setAdapter(keyAdapter);
        remoteInfo = IrController.getInstance().getCurrentRemote();
        if (remoteInfo != null) {
            remote = remoteInfo.findRemote();
            remoteName = remoteInfo.getName();
            remoteId = remoteInfo.getRemoteId();
            remoteModel = remoteInfo.getSerial();
            // Example: remoteId 8 with serial "" sets changeFlag; a non-empty serial leaves it
            // false.
            if (remoteId > -1
                    && TextUtils.isEmpty(remoteModel))
                changeFlag = true;
        }
        // Without a RemoteItem the async load and its SlrKeysCallback never start.
        if (remote != null)
            IrController.getInstance().applyCodeAsync(remote,
                    new SlrKeysCallback(ChooseSLRBrokenKeyActivity.this));
    }

    /**
     * 去掉没有的按钮, 去掉没有用的界面
     */
    final void applyKeyGroup() {
        // Needs irData to be set. The helper built over irData.keys sets each view's enabled
        // state, and the checks below read those states back.
        keyGroup = new RemoteKeyStateHelper(irData.keys);
        keyGroup.setViewEnabled(recordKey);
        keyGroup.setViewEnabled(stopKey);
        keyGroup.setViewEnabled(playKey);
        keyGroup.setViewEnabled(nearKey);
        keyGroup.setViewEnabled(farKey);
        keyGroup.setViewEnabled(deleteKey);
        // mLeftGroup is true only when record, stop and play are all disabled; mRightGroup does
        // the same for near, far and delete.
        boolean mLeftGroup = !recordKey.isEnabled() && !stopKey.isEnabled()
                && !playKey.isEnabled();
        boolean mRightGroup = !nearKey.isEnabled() && !farKey.isEnabled()
                && !deleteKey.isEnabled();

        NavView kp13 = ((NavView) findViewById(R.id.remoter_navpad));
        keyGroup.setNavEnables(kp13);
        // INVISIBLE rather than GONE keeps the space of both rows and the navpad in the layout.
        if (mLeftGroup && mRightGroup && kp13.isAllDisable()) {
            findViewById(R.id.ll_control_buttons_line_1)
                    .setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_control_buttons_line_2)
                    .setVisibility(View.INVISIBLE);
            kp13.setVisibility(View.INVISIBLE);
        } else {
            kp13.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_control_buttons_line_1)
                    .setVisibility(View.VISIBLE);
            findViewById(R.id.ll_control_buttons_line_2)
                    .setVisibility(View.VISIBLE);
        }
        // with no control keys left the shutter moves to the centre
        if (mLeftGroup && mRightGroup && kp13.isAllDisable()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterLayout.getLayoutParams();
            // addRule with 0 removes ALIGN_PARENT_TOP before centring, because RelativeLayout
            // would otherwise keep both rules.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shutterLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shutterLayout.getLayoutParams();
            // CENTER_IN_PARENT is removed before aligning to the top, so repeated calls switch
            // cleanly between the two placements.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            shutterLayout.setLayoutParams(layoutParams);
        }

        // shutter
        keyGroup.setViewEnabled(shutterImage);
        keyGroup.setViewEnabled(shutterLayout);
        // The label follows the image's enabled state, not the layout's.
        shutterLabel.setEnabled(shutterImage.isEnabled());
        if (!shutterImage.isEnabled()) {
        }
        // The Handler uses the calling thread's looper, and 300 ms after the layout changes above,
        // the scroll view jumps back to its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 300);
    }

    @Override
    public void enableContentViews() {
        super.enableContentViews();
    }

    /**
     * 初始化键值
     */
    public void refreshKeys() {
        // add inner keys
        this.keyMap = RemoteKeyUtils.buildCustomKeys(remoteInfo, false);

        // Tags are set before binding so each bindKeyWithIcon call sees its position: record 1,
        // stop 2, play 3, near 4, far 5, delete 6.
        recordKey.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        stopKey.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        playKey.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        nearKey.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        farKey.setTag(RemoteKeyUtils.POS_PREFIX + "5");
        deleteKey.setTag(RemoteKeyUtils.POS_PREFIX + "6");
        // bind
        RemoteKeyUtils.bindKeyWithIcon(keyMap, recordKey, true);
        RemoteKeyUtils.bindKeyWithIcon(keyMap, stopKey, true);
        RemoteKeyUtils.bindKeyWithIcon(keyMap, playKey, true);
        RemoteKeyUtils.bindKeyWithIcon(keyMap, nearKey, true);
        RemoteKeyUtils.bindKeyWithIcon(keyMap, farKey, true);
        RemoteKeyUtils.bindKeyWithIcon(keyMap, deleteKey, true);

        // set enabled
        recordKey.setEnabled(true);
        stopKey.setEnabled(true);
        playKey.setEnabled(true);
        nearKey.setEnabled(true);
        farKey.setEnabled(true);
        deleteKey.setEnabled(true);

        List<IrKey> showKeyList = null;
        // filterKeys runs only when a key map was built. A null map or an empty list leaves the
        // adapter's keys as they were.
        if (this.keyMap != null)
            showKeyList = RemoteKeyUtils.filterKeys(remoteInfo.getRoomId(),
                    keyMap);

        if (showKeyList != null && showKeyList.size() > 0) {
            keyAdapter.setKeys(showKeyList);
        }
    }

    @Override
    public void setListeners() {
        // Each listener receives this activity, so all of them share its panel fields and timers.
        delayButton.setOnClickListener(new DelayTimeClickListener(ChooseSLRBrokenKeyActivity.this));
        intervalButton.setOnClickListener(new IntervalTimeClickListener(ChooseSLRBrokenKeyActivity.this));
        timesButton.setOnClickListener(new TimesClickListener(ChooseSLRBrokenKeyActivity.this));
        startText.setOnClickListener(new SlrTestClickListener(ChooseSLRBrokenKeyActivity.this));
    }

    /**
     * The three setting buttons always switch on and off together.
     */
    void setButtonsEnabled(boolean on) {
        delayButton.setEnabled(on);
        intervalButton.setEnabled(on);
        timesButton.setEnabled(on);
    }

    /**
     * A null timer is accepted. resetState runs either way, so the panel returns to idle even when
     * nothing was scheduled.
     */
    void stopTimer(Timer timer) {
        if (timer != null) {
            timer.cancel();
        }
        resetState();
    }

    /**
     * Writes the same idle values that bindViews sets at start-up. Keeping the two in step makes a
     * fresh screen and a stopped panel look alike.
     */
    private void resetState() {
        recording = false;
        elapsedSeconds = 0;

        startText.setText(TmApp.getInstance().getResources().getString(R.string.start));
        startText.setBackgroundResource(R.drawable.remote_senior_start);

        countText.setText("0");
        countText.setTag(0);

        intervalText.setText("00:00");
        intervalText.setTag(null);

        delayText.setText("00:00");
        delayText.setTag(null);

        setButtonsEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // Every tapped key view goes unchanged to the base class helper.
        toTestKeyActivityByTagedView(v);
    }

    /**
     * The pulse is looked up by key name in irData.keys and sent with irData.fre straight through
     * IrManager, not through the base class helper that onClick uses.
     */
    void updateLabel(String text) {
        // Each countdown tick takes a shot: the key is sent by IR.
        IrManager.getInstance().sendPattern(irData.fre, IrController.findPulseByKey(irData.keys, text));
    }

    @Override
    public void onNotification(NotificationEvent event) {
        super.onNotification(event);
        // A key update reruns refreshKeys, which retags and rebinds the six keys and refills the
        // grid.
        if (event.type == NotificationType.KEYS_UPDATED) {
            refreshKeys();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        // Registration here and removal in onStop limit KEYS_UPDATED delivery to the started
        // state.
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
