/*
 * Lets the user pick one of four vibration strengths from a single-choice list. setupData fills
 * the list from levelNames, checks the row that matches the level stored in preferences and
 * attaches the click listener. handleBack broadcasts VIBRATOR_LEVEL_CHANGED only when
 * selectedLevel no longer equals the level read at start.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

public class SetVibratorLevelActivity extends BaseActivity {

    private int selectedLevel;
    int originalLevel;

    /**
     * Row order must match the mapping in restoreSelection: row 0 is level 4 and row 3 is level 1.
     * The labels come from application resources, because this runs at construction, before
     * onCreate.
     */
    private String[] levelNames = {TmApp.getInstance()
                                         .getResources()
                                         .getString(R.string.text_rd_h), TmApp.getInstance()
                                                                              .getResources()
                                                                              .getString(R.string.content_text_middle),
            TmApp.getInstance().getResources().getString(R.string.text_rd_w), TmApp.getInstance()
                                                                                    .getResources()
                                                                                    .getString(R.string.text_rd_n)};

    private ListView levelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TmApp.getInstance()
                      .getResources()
                      .getString(R.string.content_text_vibration_intensity));
        setContentView(R.layout.activity_set_vibrator_level);
    }

    @Override
    public void setupViews() {
        levelList = (ListView) findViewById(R.id.item_vibrator_list);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupData() {
        levelList.setAdapter(new ArrayAdapter<String>(this, R.layout.adapter_vibrator_view, levelNames));
        // Single-choice mode must be set before restoreSelection calls setItemChecked, because
        // with no choice mode the checked state is not kept.
        levelList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        restoreSelection();

        levelList.setOnItemClickListener(new SetVibratorLevelItemClickListener(this));
    }

    // Stored levels 4..1 map to list rows 0..3.
    private void restoreSelection() {
        // Defaults to 3 when nothing is stored, which checks row 1, the middle label.
        selectedLevel = PrefStore.getInstance()
                                 .getInt(PrefKeys.vibratorLevelKey, 3);
        originalLevel = selectedLevel;
        // A stored value outside 1 to 4 leaves no row checked.
        switch (selectedLevel) {
            case 1:
                levelList.setItemChecked(3, true);
                break;
            case 2:
                levelList.setItemChecked(2, true);
                break;
            case 3:
                levelList.setItemChecked(1, true);
                break;
            case 4:
                levelList.setItemChecked(0, true);
                break;
        }
    }

    @Override
    protected boolean handleBack() {
        // If the level did not change, nothing is sent; the base class handles the back press in
        // both cases.
        if (selectedLevel != originalLevel) {
            NotificationCenter.getInstance()
                              .dispatchType(NotificationType.VIBRATOR_LEVEL_CHANGED);
        }
        return super.handleBack();
    }

}
