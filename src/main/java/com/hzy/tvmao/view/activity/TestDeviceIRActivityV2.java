/*
 * Runs the infrared match test for the brand chosen earlier: it steps through that brand's
 * candidate remotes and lets the user keep the one that drives the device. initRemoteData reads
 * brand data from the BrandInfoBean singleton, opens a RemoteMatchSession over its remote ids,
 * loads the first remote and builds a key panel for the device type. Key presses either go to that
 * panel or, once a key list is bound, send only the current test key's raw pattern. advanceNext
 * moves stepNumber and keyCount through the candidates and opens IRFeedbackActivity when none are
 * left. A chosen remote opens the save screen when updateOrAdd is 0 and otherwise replaces the
 * current remote's data.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.GravityAngle;
import com.hzy.tvmao.utils.HighlightUtils;
import com.hzy.tvmao.utils.RemoteKeyMaps;
import com.hzy.tvmao.utils.ViewUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.fragment.BaseRemoterActivity;
import com.hzy.tvmao.view.remote.AvRemotePanel2;
import com.hzy.tvmao.view.remote.BoxIrRemotePanel2;
import com.hzy.tvmao.view.remote.DvdRemotePanel2;
import com.hzy.tvmao.view.remote.FanRemotePanel2;
import com.hzy.tvmao.view.remote.KeyTestWrapper;
import com.hzy.tvmao.view.remote.LightRemoteView;
import com.hzy.tvmao.view.remote.ProjectorRemoteView;
import com.hzy.tvmao.view.remote.RemoteMatchSession;
import com.hzy.tvmao.view.remote.SlrCameraRemoteView;
import com.hzy.tvmao.view.remote.StbRemoteView;
import com.hzy.tvmao.view.remote.TvRemoteView;
import com.hzy.tvmao.view.widget.ReplaceBadKeyHintFrameLayout;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.RcTestRemoteKey;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class TestDeviceIRActivityV2 extends BaseRemoterActivity implements SensorEventListener {
    public static int sTestCount = 1;
    /** "device_update_or_add" value of a remote whose code is being changed. */
    public static final int MODE_UPDATE_OR_ADD = 1;
    private String brandName;
    int brandType;
    int brandId;
    /**
     * Comma-separated remote ids; sendTestRequest sends the whole string and logs its element
     * count.
     */
    String remoteIdList;
    /**
     * Sent unchanged as the remote id argument of sendTestRequest.
     */
    String remoteId = "0";
    /**
     * Candidate ids for the current step. advanceNext replaces it whenever the session returns a
     * non-empty id list, and keyCount indexes into it.
     */
    private List<Integer> nextRemoteIds;
    List<String> keyNames = new ArrayList<String>();
    /**
     * Joined as "a,b,c" by joinIds before it is sent with a test request.
     */
    List<Integer> functionIds = new ArrayList<Integer>();
    private boolean bindTv;
    /**
     * Bound by bindKeyList; currentKeyIndex selects the entry that getCurrentKey returns.
     */
    RcTestRemoteKeyList keyTestList;
    private View topTipLayout;
    private View bottomTipLayout;
    View newBottomLayout;
    View bottomSingleKeyUseful;
    int currentKeyIndex;
    PopupWindow powerTipPopup;
    private TextView goodFeedbackText, badFeedbackText;
    private TextView topInfoText;
    private TextView keyResponseHint;
    /**
     * True only while a non-empty key list is bound; it switches onFragmentClick between sending a
     * single test key and handing the click to the panel.
     */
    boolean isKeyTestMode;

    private String matchArea;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * stepNumber is the 1-based candidate position shown in the title and passed to the session.
     * updateOrAdd 0 means adding a remote and any other value means updating one. keyCount indexes
     * nextRemoteIds.
     */
    int stepNumber = 1, updateOrAdd = 0, keyCount = 0;
    /**
     * Set by initActionBar from brandType; it stays null for types the switch does not list.
     */
    KeyTestWrapper keyPanel;
    LinearLayout panelLayout;
    private boolean firstRun = true;
    boolean hasShownTip = true;
    /**
     * One-shot flag, so the bottom tip animation plays at most once for each activity instance.
     */
    private boolean canShowTip = true;
    /**
     * Number of extra presses counted for the current key; the next label shows tipIndex + 2.
     */
    int tipIndex;
    private String currentKeyTag;
    private String currentKeyName;
    /**
     * Created in initBrandInfo and reset in onDestroy, so onDestroy needs initBrandInfo to have
     * run.
     */
    RemoteMatchSession remoteDataManager;
    RemoteList remoteList;
    /**
     * Root content view; every findViewWithTag lookup for key views goes through it.
     */
    ReplaceBadKeyHintFrameLayout keyHintLayout;
    /**
     * Shared label for paired keys such as volume or channel; null when the key's own TextView
     * carries the press count.
     */
    private TextView tipTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. TEST_KEY_PRESSED notifications arrive in
        // onNotification.
        NotificationCenter.getInstance().register(this, NotificationType.TEST_KEY_PRESSED);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View _view = inflater.inflate(R.layout.activity_testir_layout, null, false);
        // Wraps the inflated layout in a hint layer that becomes the content view. The background
        // moves from the inner view to the wrapper, so the outer layer paints it.
        keyHintLayout = new ReplaceBadKeyHintFrameLayout(this);
        Drawable bg = _view.getBackground();
        keyHintLayout.setBackgroundDrawable(bg);
        _view.setBackgroundDrawable(null);
        keyHintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        keyHintLayout.addView(_view);
        keyHintLayout.setOnAnimationEndListener(new IrAnimationEndListener(this));
        // Touches do not dismiss the hint layer, and its timeout is set to -1.
        keyHintLayout.setDismissWhenAnyTouch(false);
        keyHintLayout.setTimeout(-1L);
        setContentView(keyHintLayout);
    }

    @Override
    public void findViews() {
        panelLayout = (LinearLayout) findViewById(R.id.panel_test);
        newBottomLayout = findViewById(R.id.new_test_ir_bottom);
        topTipLayout = findViewById(R.id.test_ir_top_tip);
        bottomTipLayout = findViewById(R.id.test_ir_bottom_tip);
        topInfoText = (TextView) findViewById(R.id.test_ir_top_info);
        bottomSingleKeyUseful = findViewById(R.id.test_ir_bottom_single_key_useful);
        goodFeedbackText = (TextView) findViewById(R.id.test_ir_bm_single_key_useful_good);
        badFeedbackText = (TextView) findViewById(R.id.test_ir_bm_single_key_useful_bad);
        keyResponseHint = (TextView) findViewById(R.id.tv_key_respones_hint);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Accelerometer registered in onResume and unregistered in onPause, so readings arrive
        // only while the screen is in the foreground.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float angle = GravityAngle.getTiltAngle(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with the unregisterListener call in onPause.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void setListeners() {
        // Each listener gets this activity and drives it through its package-visible methods.
        goodFeedbackText.setOnClickListener(new TestKeyClickListener(this));
        badFeedbackText.setOnClickListener(new NextKeyClickListener(this));
        findViewById(R.id.new_test_ir_bm_tip_bad).setOnClickListener(new ExtraRidsClickListener(this));
        findViewById(R.id.new_test_ir_bm_tip_good).setOnClickListener(new RetestClickListener(this));
        findViewById(R.id.test_ir_bm_tip_good).setOnClickListener(new DebounceClickListener(this));
        findViewById(R.id.test_ir_bm_tip_bad).setOnClickListener(new RestartTestClickListener(this));
        findViewById(R.id.test_ir_top_close).setOnClickListener(new ResetClickListener(this));
    }


    public void setTitleText(String titleText){
        this.setTitle(titleText);
    }

    /**
     * Shows a 40 dp popup beside the anchor view. It is kept in powerTipPopup so a power press or
     * onDestroy can dismiss it.
     */
    void showPowerTip(View view) {
        LayoutInflater inflater = getLayoutInflater();
        View powerTipView = inflater.inflate(R.layout.layout_tips_power, null, false);
        powerTipView.findViewById(R.id.tv_power_skip).setOnClickListener(new DialogConfirmClickListener(this));
        ((TextView) powerTipView.findViewById(R.id.tv_power_hint)).setText(this.getString(R.string.skip_if_tv_opened,
                Device.getTypeName(brandType)));

        powerTipPopup = new PopupWindow(this);
        powerTipPopup.setHeight(DensityUtils.dpToPx(40.0F));
        powerTipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        powerTipPopup.setBackgroundDrawable(new BitmapDrawable());
        powerTipPopup.setContentView(powerTipView);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // x is the anchor's left edge plus 15 dp, and y is the anchor's middle raised by 33 dp.
        // Example at density 2: an anchor at y 500 with height 100 gives 500 + 50 - 66 = 484.
        powerTipPopup.showAtLocation(keyHintLayout, Gravity.TOP, location[0] + DensityUtils.dpToPx(15.0F),
                location[1] + (view.getHeight() / 2 - DensityUtils.dpToPx(33.0F)));

    }

    /**
     * Marks the clicked view as the power key whatever its tag, restarts the press count and
     * labels it "name 1".
     */
    void onKeyViewClicked(View targetKeyView) {
        tipIndex = 0;
        currentKeyTag = "power";
        currentKeyName = ViewUtils.getViewText(targetKeyView);
        if (targetKeyView instanceof TouchTextView)
            ((TouchTextView) targetKeyView).setText(currentKeyName + " 1");
        HighlightUtils.highlight(targetKeyView);
    }

    /**
     * Ends the tip for the current key and restores its label without a count. The shared volume
     * label gets a fixed volume text instead of the key name.
     */
    final void refreshKeyLabel() {
        View target = keyHintLayout.findViewWithTag(currentKeyTag);
        if (null != currentKeyName) {
            if (null != tipTextView) {
                if ("volume_up".equals(currentKeyTag) || "volume_down".equals(currentKeyTag)) {
                    tipTextView.setText(R.string.content_text_volume);
                } else {
                    tipTextView.setText(currentKeyName);
                }
            } else if (null != target && target instanceof TouchTextView) {
                ((TouchTextView) target).setText(currentKeyName);
            }
        }

        // With no key under test (currentKeyTag unset) nothing is highlighted.
        if (null != target) {
            HighlightUtils.unhighlight(target);
        }
    }

    /**
     * Starts the press tip for the key with this tag. Paired keys write to a shared title view,
     * while other keys use their own text. Example: "channel_up" puts "Name 1" into
     * remoter_twokey_title_channel and highlights the key. If no view has the tag, only tipIndex
     * and currentKeyTag change and currentKeyName keeps its old value.
     */
    void highlightKeyTip(String tag) {
        tipIndex = 0;
        currentKeyTag = tag;
        View target = keyHintLayout.findViewWithTag(tag);
        if (null != target) {
            currentKeyName = ViewUtils.getViewText(target);
            if ("volume_down".equals(tag) || "volume_up".equals(tag) || "sts_tmp_minus".equals(tag)
                    || "sts_tmp_plus".equals(tag)) {
                tipTextView = (TextView) keyHintLayout.findViewById(R.id.remoter_twokey_title);
                tipTextView.setText(currentKeyName + " 1");
                // Paired keys are cast to ImageView, so their views must be ImageViews.
                HighlightUtils.highlight((ImageView) target);
            } else if ("zoom_up".equals(tag) || "zoom_down".equals(tag)) {
                tipTextView = (TextView) keyHintLayout.findViewById(R.id.remoter_twokey_title_zoom);
                tipTextView.setText(currentKeyName + " 1");
                HighlightUtils.highlight((ImageView) target);
            } else if ("channel_down".equals(tag) || "channel_up".equals(tag)) {
                tipTextView = (TextView) keyHintLayout.findViewById(R.id.remoter_twokey_title_channel);
                tipTextView.setText(currentKeyName + " 1");
                HighlightUtils.highlight((ImageView) target);
            } else if ("ok".equals(tag)) {
                tipTextView = (TextView) keyHintLayout.findViewById(R.id.tv_navpad_key_test_tips);
                // A layout with no navpad tip view gets a detached TextView, so later setText
                // calls still have a target.
                if (null == tipTextView)
                    tipTextView = new TextView(this);
                tipTextView.setText(currentKeyName + " 1");
                HighlightUtils.highlight(target);
            } else if (target instanceof TextView) {
                TextView textView = (TextView) target;
                textView.setText(currentKeyName + " 1");
                tipTextView = null;
                HighlightUtils.highlight(textView);
            } else {
                tipTextView = null;
                HighlightUtils.highlight(target);
            }
        }
    }

    /**
     * Advances the visible press count. Example: after highlightKeyTip shows "Power 1" with
     * tipIndex 0, the first call shows "Power 2" and sets tipIndex to 1, and the next shows "Power
     * 3".
     */
    private void updateTipCount(View target) {
        if (null != tipTextView) {
            tipTextView.setText(currentKeyName + " " + (tipIndex + 2));
        } else if (target instanceof TextView) {
            ((TextView) target).setText(currentKeyName + " " + (tipIndex + 2));
        }

        tipIndex++;
    }

    /**
     * Returns null when no list is bound or currentKeyIndex is past its end.
     */
    final RcTestRemoteKey getCurrentKey() {
        RcTestRemoteKey currentKey = null;
        if (null != keyTestList && null != keyTestList.getRemoteKeyList()
                && keyTestList.getRemoteKeyList().size() > currentKeyIndex) {
            currentKey = keyTestList.getRemoteKeyList().get(currentKeyIndex);
        }
        return currentKey;
    }

    /**
     * Sends the current test key's remote ids with the brand and area data;
     * IrKeyListResponseHandler handles the reply. getCurrentKey is dereferenced directly, so
     * currentKeyIndex must point into a bound list.
     */
    void sendTestRequest(ControlRequest request) {
        showProgress();
        int type = brandType;
        int id = brandId;
        // brand id -1234 keeps the real device type for type 1
        if (brandType == 1 && brandId != -1234) {
            // Example: brandType 1 with brandId 55 sends id "55" and type "0". Every other pairing
            // sends brandType and brandId unchanged.
            type = 0;
        } else {
            type = brandType;
            id = brandId;
        }

        int ridsNumber = remoteIdList.split(",").length;
        AppLog.debug("functionIds:" + joinIds(functionIds));
        AppLog.debug("remoteIds:" + getCurrentKey().getRemoteIds());
        AppLog.debug("allremoteids:" + remoteIdList + " count:" + ridsNumber);
        request.send(id + "", type + "", remoteId, getCurrentKey().getRemoteIds(), joinIds(functionIds),
                remoteIdList, BrandInfoBean.getInstance().areaid, BrandInfoBean.getInstance().spid,
                new IrKeyListResponseHandler(this));
    }

    final void finishWithFeedback() {
        // The feedback screen opens before this one finishes, so back navigation skips the test
        // screen.
        AppStackManager.getInstance().startActivity(this, IRFeedbackActivity.class);
        finish();
    }

    /**
     * Takes brand type, name and id from BrandInfoBean rather than the local fields and passes the
     * chosen IR data to the save screen.
     */
    void openSaveActivity(IrData data) {
        BrandInfoBean brandInfo = BrandInfoBean.getInstance();
        Intent intent = new Intent(this, SaveTestRemoterActivity.class);
        intent.putExtra("remoter_brand_type", brandInfo.brandtype);
        intent.putExtra("remoter_brand_name", brandInfo.brandname);
        intent.putExtra("remoter_brand_id", brandInfo.brandid);
        intent.putExtra("remoter_remoter_irdata", data);
        intent.putExtra("remote_bind_tv", bindTv);
        startActivity(intent);
        finish();
        // The hint key is cleared after finish() so no hint stays bound to the closing layout.
        keyHintLayout.setHintFkey(null);
    }

    /**
     * Returns true when it has started loading a remote. The list's default remote wins.
     * Otherwise, if the first key's function is not on this device type's panel, the first id of
     * that key's list is loaded. Example: remote ids "12, 34" load 12, because the entry is
     * trimmed.
     */
    private boolean selectInitialRemote(RcTestRemoteKeyList list) {
        if (list.getDefaultRemoteId() != 0) {
            requestRemoteIds(list.getDefaultRemoteId());
            return true;
        }
        if (list.getRemoteKeyList().size() > 0) {
            RcTestRemoteKey testRemoteKey = list.getRemoteKeyList().get(0);
            if (!RemoteKeyMaps.isKeyValid(brandType, testRemoteKey.getFunctionName())) {
                String[] ids = testRemoteKey.getRemoteIds().split(",");
                if (ids.length > 0) {
                    int remoteId = Integer.parseInt(ids[0].trim());
                    requestRemoteIds(remoteId);
                    AppLog.debug("该键不在遥控面板上:" + testRemoteKey.getDisplayName() + "," + testRemoteKey.getFunctionName()
                            + "," + remoteId);
                    return true;
                }
            }
        }
        return false;
    }

    void requestRemoteIds(int remoteId) {
        ControlRequest request = new ControlRequest();
        showProgress();
        // The reply goes to IrDataResponseHandler, which owns hiding the progress shown here.
        request.send(remoteId + "", new IrDataResponseHandler(this));
    }

    /**
     * Example: "1,2,3" gives [1, 2, 3]. Entries are not trimmed, so each must be a plain integer
     * or Integer.parseInt throws NumberFormatException.
     */
    final List<Integer> parseIdList(String list) {
        String[] array = list.split(",");
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < array.length; i++) {
            idList.add(Integer.parseInt(array[i]));
        }

        return idList;
    }

    /**
     * Example: [7, 8, 9] gives "7,8,9" and an empty list gives "". The counter compares against
     * size - 1 so no comma follows the last id.
     */
    String joinIds(List idList) {
        StringBuilder idBuilder = new StringBuilder();
        int i = 0;
        for (Object id : idList) {
            idBuilder.append(id);
            if (i != idList.size() - 1) {
                idBuilder.append(",");
            }
            i++;
        }

        return idBuilder.toString();
    }

    /**
     * Uses the IR data cached for the current step: the add flow opens the save screen, and the
     * update flow writes the data straight into the current remote.
     */
    final void showNextRemote() {
        if (updateOrAdd == 0) {
            IrData irdb = remoteDataManager.getCachedIrData(stepNumber);
            openSaveActivity(irdb);
        } else {
            IrData irdb = remoteDataManager.getCachedIrData(stepNumber);
            saveAndOpenRemote(irdb);
        }
    }

    /**
     * Moves to the next candidate. When the panel resolves no function id, the next id in
     * nextRemoteIds is loaded, which needs nextRemoteIds set by an earlier session list. Otherwise
     * a new list keyed by that function id is loaded from position 0.
     */
    final void advanceNext() {
        List<Integer> ridList = remoteDataManager.getIdList();
        if (ridList != null && ridList.size() > 0) {
            nextRemoteIds = ridList;
            AppLog.debug("mNext每点击一次获取的值:" + nextRemoteIds.toString());
        }
        if (keyPanel.resolveFid() == 0) {
            keyCount++;
            stepNumber++;
            AppLog.debug("mNext的kNumber值:" + keyCount);
            // Example: with 3 candidates and keyCount at 2, the increment gives 3 >= 3, so both
            // counters roll back and the feedback screen opens instead of loading.
            if (keyCount >= nextRemoteIds.size()) {
                keyCount--;
                stepNumber--;
                AppStackManager.getInstance().startActivity(this, IRFeedbackActivity.class);
                finish();
            } else {
                showProgress();
                remoteDataManager.setSelectedId(stepNumber);
                remoteDataManager.loadIrDataById(nextRemoteIds.get(keyCount), new IrTestCallbackA(this));
            }
        } else {
            showProgress();
            stepNumber++;
            keyCount = 0;
            remoteDataManager.setSelectedId(stepNumber);
            remoteDataManager.loadRemoteList(keyPanel.resolveFid(), new IrTestCallbackB(this));
        }
    }

    /**
     * Replaces the current remote's IR data in place, keeping its device type, and returns to the
     * remote screen. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
     * RemoteMainActivity.
     */
    void saveAndOpenRemote(IrData irdb) {

        int addRemoteType = IrController.getInstance().getCurrentRemote().getType();
        IrController.getInstance().replaceRemoteData(addRemoteType, irdb, brandType);
        Intent intent = new Intent(this, RemoteMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt(RemoteMainActivity.deviceIdExtra, addRemoteType);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

        DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_testac_update_suc));
    }

    /**
     * initBrandInfo must run before initActionBar because it sets brandType, which selects the
     * panel. It also needs findViews to have run, since it touches bottomTipLayout and
     * topInfoText.
     */
    @Override
    public void initRemoteData() {
        initBrandInfo();
        initActionBar();
    }

    private boolean isKeyTestModeActive() {
        return isKeyTestMode;
    }

    /**
     * In key test mode, a press sends the current test key's pattern only when the view tag equals
     * that key's function name, and other keys send nothing. A power press is reported and closes
     * the power popup whether or not it matched.
     */
    public void onFragmentClick(final View view) {
        if (isKeyTestModeActive()) {
            if (keyTestList != null && keyTestList.getRemoteKeyList().size() > currentKeyIndex) {
                RcTestRemoteKey testRemoteKey = getCurrentKey();
                String tag = (String) view.getTag();
                if (null != tag && tag.equals(testRemoteKey.getFunctionName())) {
                    AppLog.debug("curindex:" + currentKeyIndex);
                    IrManager.getInstance().sendPattern(testRemoteKey.getFrequency(), testRemoteKey.getPulseData());
                    bottomSingleKeyUseful.setVisibility(View.VISIBLE);
                    keyResponseHint.setText(getString(R.string.content_text_remote_single_key_useful,
                            Device.getTypeName(brandType), testRemoteKey.getDisplayName()));

                }
                if ("power".equals(tag)) {
                    AnalyticsUtils.reportPowerKey(brandType);
                    if (null != powerTipPopup) {
                        powerTipPopup.dismiss();
                    }
                }
            }
        } else
            keyPanel.onClick(view);
    }

    /**
     * Copies brand data from the singleton and starts loading the first remote. It then reads the
     * mode and area from the intent and sets up the screen for adding or updating.
     */
    private void initBrandInfo() {
        BrandInfoBean brandInfo = BrandInfoBean.getInstance();
        brandName = brandInfo.brandname;
        brandType = brandInfo.brandtype;
        brandId = brandInfo.brandid;
        remoteList = brandInfo.dataList;

        // Must be created before requestFirstRemote, which loads through it.
        remoteDataManager = new RemoteMatchSession(remoteList.rids, 1);
        requestFirstRemote();

        updateOrAdd = getIntent().getIntExtra("device_update_or_add", 0);
        bindTv = getIntent().getBooleanExtra("remote_bind_tv", false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist, the mode is read again from the bundle with default 0.
            updateOrAdd = bundle.getInt("device_update_or_add", 0);
            if (bundle.containsKey("match_area")) {
                matchArea = bundle.getString("match_area");
            }
        }
        if (updateOrAdd == 0) {
            DialogHelper.showGuideDialog(this, true, brandType);
        } else {
            bottomTipLayout.setVisibility(View.VISIBLE);
            setLeftMenuIcon(R.drawable.action_icon_back, 0);
        }

        // TextUtils.isEmpty also covers null, so a missing name never shows up as "null" in the
        // title.
        if (TextUtils.isEmpty(brandName)) {
            brandName = "";
        }
        updateTitle();

        String guideText = String.format(getString(R.string.testir_userguide_str), Device.getTypeName(brandType),
                Device.getTypeName(brandType));
        topInfoText.setText(Html.fromHtml(guideText));
    }

    /**
     * Step 1 shows brand name plus type name. Later steps append the step in parentheses, for
     * example step 3 gives "(" + text_dramaepi_di + "3" + text_testac_ge + ")".
     */
    final void updateTitle() {
        if (stepNumber == 1) {
            AppLog.debug("setTitle()=" + stepNumber);
            setActionBarTitle(brandName + Device.getTypeName(brandType));
        } else {
            AppLog.debug("setTitle()=" + stepNumber);
            setActionBarTitle(brandName + Device.getTypeName(brandType) + "("
                    + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + stepNumber
                    + TmApp.getInstance().getResources().getString(R.string.text_testac_ge) + ")");
        }
    }

    /**
     * Picks the key panel for brandType, and each panel builds itself into panelLayout. Type 5 and
     * unlisted types create no panel.
     */
    public void initActionBar() {

        // 对应各类型面板，初始化显示,使用自定义view方式
        switch (brandType) {
            case 1:
                keyPanel = new StbRemoteView(this, panelLayout);
                break;
            case 2:
                keyPanel = new TvRemoteView(this, panelLayout);
                break;
            case 3:
                keyPanel = new BoxIrRemotePanel2(this, panelLayout);
                break;
            case 4:
                keyPanel = new DvdRemotePanel2(this, panelLayout);
                break;
            case 6:
                keyPanel = new ProjectorRemoteView(this, panelLayout);
                break;
            case 7:
                keyPanel = new AvRemotePanel2(this, panelLayout);
                break;
            case 8:
                keyPanel = new FanRemotePanel2(this, panelLayout);
                break;
            case 9:
                keyPanel = new SlrCameraRemoteView(this, panelLayout);
                break;
            case 10:
                keyPanel = new LightRemoteView(this, panelLayout);
                break;
            default:
                break;
        }
        // panelLayout must already hold a child here, or getChildAt(0) returns null.
        panelLayout.getChildAt(0).setBackgroundDrawable(null);
    }

    @Override
    public void setActionBarLayout(int viewId) {
        super.setActionBarLayout(viewId);
        // Wires the help icon of the custom action bar on every layout change.
        getCustomActionBarView().findViewById(R.id.common_help)
                .setOnClickListener(new TutorialClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Reports the help click for this device type and opens the tutorial, then lets the
            // base class handle the item too.
            case R.id.menu_test_help:
                AnalyticsUtils.reportHelpClick(brandType);
                if (updateOrAdd == 0) {
                }
                UsingTutorialActivity.launch(this, brandType);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Dismisses the power popup so it does not outlive the window, ends the match session and
     * drops the notification registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (null != powerTipPopup && powerTipPopup.isShowing()) {
            powerTipPopup.dismiss();
        }
        remoteDataManager.reset();
        NotificationCenter.getInstance().unregister(this, NotificationType.TEST_KEY_PRESSED);
        super.onDestroy();
    }

    /**
     * Loads the first candidate remote, and FirstRemoteCallback receives the result. Nothing is
     * loaded when the brand has no remote ids.
     */
    private void requestFirstRemote() {
        showProgress();
        if (remoteList.rids.size() > 0) {
            remoteDataManager.loadIrDataById(remoteList.rids.get(0), new FirstRemoteCallback(this));
        }
    }

    /**
     * Back closes the test at once without confirmation.
     */
    @Override
    protected boolean handleBack() {
        finish();
        return true;
    }

    private void showTipAnimation() {
        bottomTipLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);
        bottomTipLayout.setAnimation(animation);
    }

    /**
     * Hides the old bottom tip but keeps its space, and shows the new bottom layout. While that
     * layout is visible, onNotification skips the tip animation.
     */
    final void showBottomTip() {
        bottomTipLayout.setVisibility(View.INVISIBLE);
        newBottomLayout.setVisibility(View.VISIBLE);
    }

    final void hideTopTip() {
        topTipLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A bound key list puts the screen in key test mode: only its current key is sent.
     */
    final void bindKeyList(RcTestRemoteKeyList list) {
        keyTestList = list;
        isKeyTestMode = list.getRemoteKeyList().size() > 0;
    }

    final void showPrompt(String text) {
        topTipLayout.setVisibility(View.VISIBLE);
        topInfoText.setText(text);
    }

    boolean extraRidsLoaded;

    /**
     * Removes every power entry in place. Walking backward keeps removals from shifting unvisited
     * entries. Example: [power, vol, power] drops index 2, keeps 1 and drops 0, leaving [vol].
     */
    final void removePowerFkey(RcTestRemoteKeyList list) {
        for (int i = list.getRemoteKeyList().size() - 1; i >= 0; i--) {
            if ("power".equals(list.getRemoteKeyList().get(i).getFunctionName())) {
                list.getRemoteKeyList().remove(i);
            }
        }
    }

    @Override
    public void onNotification(NotificationEvent notice) {
        super.onNotification(notice);
        // The update flow never shows the tip, so presses there are ignored.
        if (updateOrAdd == 1) {
            return;
        }
        if (notice.type == NotificationType.TEST_KEY_PRESSED && notice.data instanceof Integer) {
            int keyId = (Integer) notice.data;
            switch (keyId) {
                case 2:
                    // Key id 2 shows the bottom tip only on the first candidate and only before
                    // the new bottom layout appears. The key test is reported to analytics only in
                    // the add flow.
                    if (stepNumber == 1
                            && View.VISIBLE != newBottomLayout.getVisibility()) {
                        if (canShowTip) {
                            canShowTip = false;
                            showTipAnimation();
                            if (updateOrAdd == 0) {
                                AnalyticsUtils
                                        .reportKeyTest(brandType, keyPanel.getPressedKeysText());
                            }
                        }
                    }
                    break;
            }
        }
    }
}
