/*
 * Shows a fan remote panel for IrController's current remote and sends the key named by each
 * clicked view's tag. loadData sets up the extra-key grid adapter and looks up the remote. It then
 * fills the custom key list through onRetry and starts an async code load, whose
 * FanRemoteLoadListener later enables the known buttons. Between onStart and onStop the fragment
 * listens for CUSTOM_KEY_UPDATE and rebuilds the custom keys each time. Package-private fields are
 * shared with the two helper listener classes.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

public class FanRemoteFragment extends RemoterFragment implements View.OnKeyListener {

    /**
     * Created by FanRemoteLoadListener once IR data has loaded; null until then.
     */
    RemoteKeyStateHelper keyHighlighter;
    /**
     * Maps position-tagged custom key names to their CustomKeyBean. It is rebuilt on each onRetry
     * with a current remote.
     */
    private DualKeyMap<String, String, CustomKeyBean> keyMatcher;

    /**
     * Stays null when there is no current remote. sendKey then sends nothing and no code load is
     * started.
     */
    RemoteItem remoteController;
    private Device irSession;
    private Animation fanAnimation;
    IrData irData;
    TextView powerView;
    TextView timingView;
    TextView swingView;
    TextView speedView;
    TextView swingModeView;
    public GridView extPadGridView;
    private TextView extView;
    private ExtKeyAdapter keyAdapter;

    @Override
    public void initViews() {
        powerView = (TextView) rootView.findViewById(R.id.fan_remote_power);
        timingView = (TextView) rootView.findViewById(R.id.fan_remote_timing);
        swingView = (TextView) rootView.findViewById(R.id.fan_remote_swing);
        extView = (TextView) rootView.findViewById(R.id.fan_remote_ext);
        speedView = (TextView) rootView.findViewById(R.id.fan_remote_speed);
        swingModeView = (TextView) rootView.findViewById(R.id.fan_remote_swing_mode);

        // The grid is inflated from its own layout rather than found in rootView, so it is outside
        // the fragment's view until the ext pad shows it.
        extPadGridView = (GridView) ViewUtils.inflateLayoutWithContext(R.layout.layout_ext_gridview, getActivity())
                .findViewById(R.id.remoter_extpad_gridview);
    }

    @Override
    public void bindListeners() {
        extView.setOnClickListener(new FanRemoteClickListener(this));
    }

    @Override
    public void loadData() {
        setLeftIcon(R.drawable.action_icon_back, 0);

        // The adapter must exist before onRetry below, which calls setKeys on it.
        keyAdapter = new ExtKeyAdapter(8);
        extPadGridView.setAdapter(keyAdapter);

        fanAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fan_animal);
        LinearInterpolator lin = new LinearInterpolator();
        fanAnimation.setInterpolator(lin);

        irSession = IrController.getInstance().getCurrentRemote();

        // Without a current remote, the title falls back to the type name for 8 and onRetry hides
        // the custom key entry.
        if (irSession != null) {
            remoteController = irSession.findRemote();
            setTitleText(irSession.getDeviceId());
        } else {
            setTitleText(Device.getTypeName(8));
        }
        onRetry();
        // Buttons are enabled only when the listener's callback arrives. Keys pressed before then
        // still go to remoteController.sendKeyByName.
        if (remoteController != null) {
            IrController.getInstance().applyCodeAsync(remoteController, new FanRemoteLoadListener(this));
        }
    }

    /**
     * Also runs on each CUSTOM_KEY_UPDATE. extView is shown only when at least one custom key
     * passes filterKeys for the session's room. Example: zero valid keys hides it and leaves the
     * adapter's earlier keys in place.
     */
    public void onRetry() {
        if (irSession == null) {
            extView.setVisibility(View.INVISIBLE);
            return;
        }
        keyMatcher = RemoteKeyUtils.buildCustomKeys(irSession, false);
        List<IrKey> validCustomKeys = RemoteKeyUtils
                .filterKeys(irSession.getRoomId(), keyMatcher);
        if (validCustomKeys.size() > 0) {
            extView.setVisibility(View.VISIBLE);
            keyAdapter.setKeys(validCustomKeys);
        } else {
            extView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if (!TextUtils.isEmpty(key)) {
            // Custom keys are tagged by position and resolved to their real key name
            if (key.contains(RemoteKeyUtils.POS_PREFIX)) {
                CustomKeyBean keyInfo = keyMatcher.lookup(key);
                key = keyInfo.getFkey();
            }
            sendKey(key);

            // Every non-empty key is counted once for panel 8. Digit keys get no second report,
            // keys in acKeys are reported as home keys, and all other keys as expand keys.
            AnalyticsUtils.reportPannelKey(8);
            if (!RemoteKeyLists.digitKeys.contains(key)) {
                if (RemoteKeyLists.acKeys.contains(key)) {
                    AnalyticsUtils.reportPanelKey(8,
                            AnalyticsUtils.homeKey);
                } else {
                    AnalyticsUtils.reportPanelKey(8,
                            AnalyticsUtils.expandKey);
                }
            }
        }
    }

    private void sendKey(String key) {
        if (remoteController != null && !TextUtils.isEmpty(key)) {
            remoteController.sendKeyByName(key);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_fan;
    }

    @Override
    public void handleNotification(NotificationEvent event) {
        super.handleNotification(event);

        // Custom keys are rebuilt only for this type; other types reach only the base handler.
        if (event.type == NotificationType.CUSTOM_KEY_UPDATE) {
            onRetry();
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop limits updates to the started period.
        NotificationCenter.getInstance().register(this,
                NotificationType.CUSTOM_KEY_UPDATE);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this,
                NotificationType.CUSTOM_KEY_UPDATE);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets this fragment as key listener on each resume. Because onKey returns false, no key
        // event is consumed.
        setKeyListener(this);
    }

    @Override
    protected boolean handleLeftClick(View v) {
        // The back icon closes the whole hosting activity.
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        AnalyticsUtils.reportPanelSet(8);
        return super.handleSettingClick(v);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
