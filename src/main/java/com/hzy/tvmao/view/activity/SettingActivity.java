/*
 * Settings screen that loads stored preferences into its controls and gives each setting its own
 * helper listener. setupViews finds the views, shows the version name with the build time,
 * restores the HD-first and vibration checkboxes from PrefStore and shows the logout entry only
 * when the user is logged in. setupListeners wires each control to a helper built with this
 * activity, and setupData sets the action bar title.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

public class SettingActivity extends BaseActivity {
    private CheckBox vibrationBox;

    private CheckBox hdFirstBox;

    private TextView exceptionFinderView;

    private TextView clearCacheView;

    private TextView feedbackView;

    private TextView checkUpdateView;

    private TextView versionInfoView;

    private TextView parterView;

    TextView parterDescView;

    private LinearLayout checkUpdateLayout;

    private LinearLayout parterLayout;

    private View logoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void setupViews() {
        vibrationBox = (CheckBox) findViewById(R.id.settings_remote_set_vibration);
        hdFirstBox = (CheckBox) findViewById(R.id.setting_remote_set_hd_first);
        exceptionFinderView = (TextView) findViewById(R.id.settings_exception_finder);
        clearCacheView = (TextView) findViewById(R.id.settings_clear_cache);
        feedbackView = (TextView) findViewById(R.id.settings_feedback);
        checkUpdateView = (TextView) findViewById(R.id.settings_check_update);
        versionInfoView = (TextView) findViewById(R.id.settings_check_update_version_info);
        parterView = (TextView) findViewById(R.id.settings_parter);
        parterDescView = (TextView) findViewById(R.id.settings_parter_desc);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.ll_check_update);
        parterLayout = (LinearLayout) findViewById(R.id.ll_parter);
        logoutView = findViewById(R.id.settings_logout);

        // Shows the localised current-version text, then "-build", then the build time.
        versionInfoView.setText(getString(R.string.current_verison, AppUtils.getVersionName()) + "-build" + AppUtils.getBuildTime());
        // Stays unchecked when the preference was never stored.
        hdFirstBox.setChecked(PrefStore.getInstance()
                .getBoolean(PrefKeys.lineupSettingPreferHdKey, false));
        // With nothing stored the level defaults to 3, so the box starts checked.
        restoreVibrationState();
        // GONE rather than INVISIBLE, so the entry takes no space when logged out.
        logoutView.setVisibility(GioneeLoginUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    private void restoreVibrationState() {
        switch (PrefStore.getInstance()
                .getInt(PrefKeys.vibratorLevelKey, 3)) {
            // Only level 1 unchecks the box and only level 3 checks it. Levels 2 and 4, or any
            // other value, leave it as the layout set it (checked).
            case 1:
                vibrationBox.setChecked(false);
                break;
            case 3:
                vibrationBox.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // No ids are handled, so clicks sent here do nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public void setupListeners() {
        // If checked states were restored after this call, each setChecked would fire these
        // listeners.
        vibrationBox.setOnCheckedChangeListener(new SettingVibratorCheckListener(this));
        hdFirstBox.setOnCheckedChangeListener(new SettingSwitchListener(this));
        exceptionFinderView.setOnClickListener(new SettingNetworkCheckListener(this));
        checkUpdateLayout.setOnClickListener(new SettingAboutDialogListener(this));
        feedbackView.setOnClickListener(new SettingFeedbackListener(this));
        clearCacheView.setOnClickListener(new SettingClearCacheListener(this));
        parterLayout.setOnLongClickListener(new SettingDevModeLongClickListener(this));
        logoutView.setOnClickListener(new SettingCacheTaskListener(this));
    }

    @Override
    public void setupData() {
        setActionBarTitle("设置");
    }
}
