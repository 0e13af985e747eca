/*
 * Reads the current remote once in initView. The HD and auto boxes are stored under keys carrying
 * its type, while the prefer-HD box uses one global key. initData asks LineupManager for the
 * lineup list of the stored operator and area through LineupListCallback. showLineups builds one
 * row per lineup, and a row tap fetches that lineup's data through LineupChangeCallback. Back
 * starts LineupSaveRunnable on a new thread only when hdPrefChanged or scopeChanged is set.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * Lineup settings of the current set-top box: the operator's lineups (tap one to switch to it),
 * HD channels, automatic update and HD preference. Leaving saves the settings.
 */
public class LineupSettingActivity extends BaseActivity {

    /**
     * Prefixes completed with the remote's type, so each device type keeps its own HD and auto
     * settings.
     */
    private static final String HD_KEY = "KEY_LINEUPSETTING_HD_";
    private static final String AUTO_KEY = "KEY_LINEUPSETTING_AUTO_";

    LinearLayout listView;
    Device remote;
    CheckBox hdCheckBox;
    CheckBox autoCheckBox;
    CheckBox preferHdCheckBox;
    /**
     * Either flag makes handleBack save on a worker thread instead of leaving at once.
     */
    boolean hdPrefChanged;
    boolean scopeChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_setting);
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.text_lineupset_title));
        remote = IrController.getInstance().getCurrentRemote();
        listView = (LinearLayout) findViewById(R.id.lineup_setting_list);
        hdCheckBox = (CheckBox) findViewById(R.id.lineup_setting_hd);
        autoCheckBox = (CheckBox) findViewById(R.id.lineup_setting_auto);
        preferHdCheckBox = (CheckBox) findViewById(R.id.lineup_setting_prefer_hd);
        // Both per-type settings default to on when never saved; prefer-HD defaults to off.
        hdCheckBox.setChecked(PrefStore.getInstance().getBoolean(HD_KEY + remote.getType(), true));
        autoCheckBox.setChecked(PrefStore.getInstance().getBoolean(AUTO_KEY + remote.getType(), true));
        preferHdCheckBox.setChecked(PrefStore.getInstance().getBoolean(PrefKeys.lineupSettingPreferHdKey, false));
    }

    @Override
    public void initListeners() {
        preferHdCheckBox.setOnClickListener(new LineupSettingSwitchListener(this));
        hdCheckBox.setOnClickListener(new LineupSettingAckListener(this));
        autoCheckBox.setOnClickListener(new LineupSettingRefreshListener(this));
        findViewById(R.id.lineup_setting_help).setOnClickListener(new LineupHelpClickListener(this));
    }

    @Override
    public void initData() {
        // Operator and area ids are read from preferences keyed by remote type, and are 0 when
        // none were stored.
        int areaId = PrefStore.getInstance().getInt(PrefKeys.areaIdKey + remote.getType(), 0);
        int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + remote.getType(), 0);
        showProgress();
        LineupManager.getInstance().fetchLineupList(spId, areaId, new LineupListCallback(this));
    }

    /** One row per lineup, tagged with it; a tap switches the box to that lineup. */
    void showLineups(List<LineupList.Lineup> lineups) {
        listView.removeAllViews();
        for (final LineupList.Lineup lineup : lineups) {
            TextView row = new TextView(this);
            // The rows are built in code without layout ids, so a generated id lets the tapped
            // row's id reach LineupChangeCallback.
            row.setId(View.generateViewId());
            row.setTag(lineup);
            row.setText(lineup.lname);
            row.setMinHeight(getResources().getDimensionPixelSize(R.dimen.action_bar_height));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    LineupManager.getInstance().fetchLineupDataByIndex(remote.getType(), lineup.lid,
                            new LineupChangeCallback(LineupSettingActivity.this, v.getId()));
                }
            });
            listView.addView(row);
        }
    }

    /**
     * Writes under the same type-suffixed keys that initView reads, so the next visit shows these
     * values.
     */
    void saveSettings(boolean hd, boolean auto) {
        PrefStore.getInstance().putBoolean(HD_KEY + remote.getType(), hd);
        PrefStore.getInstance().putBoolean(AUTO_KEY + remote.getType(), auto);
    }

    @Override
    protected boolean handleBack() {
        // Changed settings are saved off the main thread; LineupFinishRunnable then closes.
        if (hdPrefChanged || scopeChanged) {
            showProgress();
            new Thread(new LineupSaveRunnable(this)).start();
            return true;
        }
        // With nothing changed, false reports the back press as not handled here.
        return false;
    }
}
