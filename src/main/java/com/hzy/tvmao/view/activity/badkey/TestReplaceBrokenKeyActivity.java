/*
 * Lets the user step through candidate replacement codes for one broken key and judge whether the
 * device responds. initViews reads the key and candidate rid list from the intent, sizes
 * irDataCache with one empty slot per candidate, and sets up the labels and the press, previous
 * and next listeners. onSetupDone then loads candidate 0. loadKeyAt serves a candidate from the
 * cache or requests it with IrRequester, and also preloads up to two neighbours on each side.
 * currentIndex, replaceRids and irDataCache therefore must stay aligned by position. sendIrData
 * emits the first key's pulse pattern through IrManager.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.control.IrRequester;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.KeyIconMapper;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class TestReplaceBrokenKeyActivity extends BaseActivity {

    private TextView promptText;
    private LinearLayout keyListLayout;
    private ImageView lastButton;


    private ImageView pressImage;
    private TextView pressText;
    ImageView nextButton;
    private TextView indexText;
    private View blackView;
    ViewGroup responsePopup;
    private Button badButton;
    private Button goodButton;


    private FrameLayout pressArea;


    private TextView responseHint;

    /*
     * Data
     */
    String deviceCode;
    String keyCode;
    String keyName;
    String customPosition;
    int rid;
    /**
     * Zero-based position in replaceRids of the candidate being tested; updateIndexText shows it
     * one-based.
     */
    int currentIndex = 0;
    List<Integer> replaceRids;
    /**
     * Parallel to replaceRids: slot i holds the IrData for replaceRids.get(i), or null while it
     * has not been fetched.
     */
    List<IrData> irDataCache;


    IrRequester irController = new IrRequester();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_replace_broken_key);
    }

    @Override
    public void initViews() {
        // data
        rid = getIntent().getIntExtra("key_rid", -1);
        keyName = getIntent().getStringExtra("key_name");
        keyCode = getIntent().getStringExtra("key_key");
        customPosition = getIntent().getStringExtra("key_custom_key_position");
        replaceRids = getIntent().getIntegerArrayListExtra("key_replace_rid_list");
        // The id from getFidFromCurrent is sent with every IrData request made by this activity.
        deviceCode = IrController.getFidFromCurrent(keyCode);
        int count = replaceRids.size();
        // Pre-filled with nulls so that get(pos) is valid for every candidate index before any
        // data has loaded.
        irDataCache = new ArrayList<IrData>(count);
        for (int i = 0; i < count; i++) {
            irDataCache.add(null);
        }

        // title
        setTitle(String.format(getString(R.string.title_test_replace_key), keyName));

        // prompt text
        promptText = (TextView) findViewById(R.id.tv_please_point_to_to_dev_to_test);

        keyListLayout = (LinearLayout) findViewById(R.id.ll_replace_key);
        lastButton = (ImageView) findViewById(R.id.iv_replace_broken_key_last);

        pressImage = (ImageView) findViewById(R.id.iv_press_test_broken_key);
        pressText = (TextView) findViewById(R.id.tv_press_test_broken_key);
        nextButton = (ImageView) findViewById(R.id.iv_replace_broken_key_next);
        indexText = (TextView) findViewById(R.id.tv_test_key_index);
        blackView = findViewById(R.id.v_center_black_view);
        responsePopup = (ViewGroup) findViewById(R.id.ll_is_tv_response_popup);
        badButton = (Button) findViewById(R.id.test_ir_bm_single_key_useful_bad);
        goodButton = (Button) findViewById(R.id.test_ir_bm_single_key_useful_good);
        responseHint = (TextView) findViewById(R.id.tv_key_respones_hint);
        keyName = getIntent().getStringExtra("key_name");
        pressArea = (FrameLayout) findViewById(R.id.fl_press_test_broken_key);

        Device dev = IrController.getInstance().getCurrentRemote();
        // The device type name, taken from the remote's room id, fills both the prompt and the
        // response question.
        String name = Device.getTypeName(dev.getRoomId());
        promptText.setText(String.format(promptText.getText().toString(), name));
        responseHint.setText(getString(R.string.is_the_tv_response, name));

        // Digit keys and the -/-- key are shown as text. Other keys use their mapped icon, falling
        // back to the name when the mapped id is 0.
        boolean showText = TextUtils.isDigitsOnly(keyName) || "-/--".equals(keyName);
        if (showText) {
            pressImage.setImageDrawable(null);
            pressText.setText(keyName);
        } else {
            int imgId = KeyIconMapper.getKeyIconRes(keyCode);
            if (imgId != 0) {
                pressImage.setImageResource(imgId);
                pressText.setText("");
            } else {
                // Passing 0 clears any image, leaving only the name text visible.
                pressImage.setImageResource(0);
                pressText.setText(keyName);
            }
        }

        pressArea.setOnClickListener(new ReplaceShowClickListener(this));
        lastButton.setOnClickListener(new ReplacePrevClickListener(this));
        nextButton.setOnClickListener(new ReplaceNextClickListener(this));

        updateIndexText();
    }

    final void updateIndexText() {
        // For example, currentIndex 0 with 4 candidates supplies 1 and 4 to the format string.
        indexText.setText(getString(R.string.cur_test_bad_index,
                currentIndex + 1, getReplaceCount()));
    }

    int getReplaceCount() {
        return replaceRids != null ? replaceRids.size() : 0;
    }

    void sendIrData(IrData data) {
        // 发射不同红外码
        IrManager engine = IrManager.getInstance();
        // Only the first key of the candidate is sent, at the data's frequency. A candidate with
        // no keys is just logged and nothing is emitted.
        if (data.keys != null && data.keys.size() > 0) {
            AppLog.debug("irdata size:" + data.keys.size());
            IrData.IrKey k = data.keys.get(0);
            engine.sendPattern(data.fre, k.pulse);
        } else {
            AppLog.debug(data.keys == null ? "null" : "size 0");
        }
    }

    @Override
    public void bindListeners() {
        goodButton.setOnClickListener(new ReplaceTestClickListener(this));
        badButton.setOnClickListener(new ReplaceFinishClickListener(this));
    }


    @Override
    public void onSetupDone() {
        loadKey(0, false);
    }

    /**
     * sendAfterGet is handed to ReplaceRefreshCallback, which receives the IrData for pos once
     * loadKeyAt has it.
     */
    void loadKey(int pos, final boolean sendAfterGet) {
        IrDataCallback callback = new ReplaceRefreshCallback(this, sendAfterGet);

        loadKeyAt(pos, callback);
    }

    void loadKeyAt(final int pos, final IrDataCallback callback) {
        // Out-of-range positions are ignored entirely, including preloading, so callers can step
        // past either end without error.
        if (pos >= 0 && pos < replaceRids.size()) {
            // check if in cache, then send ir
            if (irDataCache.get(pos) == null) {
                // Cache miss: the loading indicator is shown and ReplaceLoadCallback is built with
                // pos and the caller's callback. A cache hit instead goes straight to the
                // callback, if one was given.
                int rid = replaceRids.get(pos);
                // show loading
                showLoading();
                AppLog.debug("load cur from net:" + pos);
                irController.requestIrData("" + rid, deviceCode, new ReplaceLoadCallback(this, pos, callback));
            } else {
                AppLog.debug("load cur from cache:" + pos);
                if (callback != null)
                    callback.onIrData(irDataCache.get(pos));
            }
            // try load prev and next
            preloadKey(pos + 1);
            // Neighbours pos+1, pos+2, pos-1 and pos-2 are preloaded. For example, at pos 0 of 5
            // candidates only 1 and 2 are requested, because preloadKey skips negative positions.
            preloadKey(pos + 2);
            preloadKey(pos - 1);
            preloadKey(pos - 2);
        }
    }

    /**
     * Debug aid that logs the cached rids in order, such as [12,null,7]. It shows a toast when a
     * cached entry's rid differs from replaceRids at the same index, which means the slots are out
     * of step.
     */
    final void logIrDatas() {
        StringBuilder sb = new StringBuilder("[");
        int i = 0;
        for (IrData d : irDataCache) {
            if (d != null) {
                sb.append(d.rid);
                if (d.rid != replaceRids.get(i)) {
                    DialogHelper.showToast("rid not matched!");
                }
            } else {
                sb.append("null");
            }
            sb.append(",");
            i++;
        }
        sb.replace(sb.length() - 1, sb.length(), "]");
        AppLog.debug("irdatas:" + sb.toString());
    }

    /**
     * Requests only in-range positions whose slot is still empty. ReplacePreloadCallback is built
     * with that position.
     */
    private void preloadKey(int pos) {
        if (pos >= 0 && pos < replaceRids.size()
                && irDataCache.get(pos) == null) {
            AppLog.debug("preload:" + pos);
            int rid = replaceRids.get(pos);
            irController.requestIrData("" + rid, deviceCode, new ReplacePreloadCallback(this, pos));
        }
    }

}
