/*
 * Form for creating a poll on a program. The program comes from the intent extras under
 * PROGRAM_DATA_KEY; the user enters a title, option texts, a category and a deadline, and
 * submitVote packs them into a SettingItem for VoteController.addVote. Option rows are
 * VoteOptionView instances kept in optionViews in the same order as in optionsContainer. Adding or
 * clearing a row renumbers the hints and shows the clear buttons only when three or more rows
 * exist. onResponse handles the result: on success it shows a toast, finishes and dispatches
 * VOTE_ADDED.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.VoteController;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.legacy.api.result.ItemListener;
import com.hzy.tvmao.model.legacy.api.result.SettingItem;
import com.hzy.tvmao.model.legacy.api.result.VoteOptionView;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建节目投票
 */
public class VoteAddNewActivity extends BaseActivity implements ControlCallback, ItemListener {

    private EditText titleEdit;
    private LinearLayout optionsContainer;
    private Spinner deadlineSpinner;
    private Spinner categorySpinner;
    private ProgramData.PairProgram program;
    private VoteController voteController = new VoteController();

    /**
     * The list order matches the order of rows in optionsContainer, and that order sets both the
     * hint numbers and the order of the submitted options.
     */
    private List<VoteOptionView> optionViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voteaddnew);
    }

    @Override
    public void initViews() {

        // The intent must carry extras holding a PairProgram. Its sn becomes the title, and its
        // resId and typeId are later sent with the vote.
        program = (ProgramData.PairProgram) getIntent().getExtras().getSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY);
        setActionBarTitle(program.sn);
        optionsContainer = (LinearLayout) findViewById(R.id.vote_options_container);
        titleEdit = (EditText) findViewById(R.id.voteaddnew_et_title);
        // The form starts with two option rows. With one or two rows the clear buttons stay
        // hidden.
        addOptionView();
        addOptionView();

        titleEdit.requestFocus();
        titleEdit.requestFocus();

        categorySpinner = (Spinner) findViewById(R.id.voteaddnew_votecategory);
        deadlineSpinner = (Spinner) findViewById(R.id.voteaddnew_deadline);

        ArrayAdapter<String> spinnerCategoryAdapter = new ArrayAdapter<String>(this, R.layout.voteaddnew_spinner_item, this
                .getResources().getStringArray(R.array.vote_addnew_spinner_array_btn));
        spinnerCategoryAdapter.setDropDownViewResource(R.layout.voteaddnew_spinner_dropdown);
        categorySpinner.setAdapter(spinnerCategoryAdapter);

        ArrayAdapter<String> spinnerTimeAdapter = new ArrayAdapter<String>(this, R.layout.voteaddnew_spinner_item, this
                .getResources().getStringArray(R.array.vote_addnew_spinner_array_time));
        spinnerTimeAdapter.setDropDownViewResource(R.layout.voteaddnew_spinner_dropdown);
        deadlineSpinner.setAdapter(spinnerTimeAdapter);

    }


    /**
     * 添加投票选项
     */
    final void addOptionView() {
        VoteOptionView view = new VoteOptionView(this, this);
        optionViews.add(view);
        optionsContainer.addView(view.getView());
        view.requestFocus();
        // Every row is renumbered from 1. Example: after the third add, the hints are 1, 2, 3 and
        // all three rows show a clear button; with two rows both buttons are hidden.
        for (int i = 0; i < optionViews.size(); i++) {
            VoteOptionView optionView = optionViews.get(i);
            optionView.setHintIndex(i + 1);
            if (optionViews.size() < 3) {
                optionView.hideClearButton();
            } else {
                optionView.showClearButton();
            }
        }
    }


    /**
     * 采集用户提交的选项名称
     */
    private List<String> collectOptions() {

        // Returns null when there are no rows; otherwise it returns the row texts in display
        // order.
        List<String> options = null;
        if (optionViews.size() == 0) {
            options = null;
        } else {
            options = new ArrayList<>();
            StringBuilder optionNames = new StringBuilder();
            for (int i = 0; i < optionViews.size(); i++) {
                options.add(optionViews.get(i).getText());
            }
        }
        return options;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {

        findViewById(R.id.voteaddnew_addoptions).setOnClickListener(new VoteAddOptionListener(this));
        findViewById(R.id.voteaddnew_submit).setOnClickListener(new VoteAddNewSubmitListener(this));
    }

    /**
     * 提交新的投票
     */
    final void submitVote() {
        String title = titleEdit.getText().toString();
        List<String> options = collectOptions();
        // selected is true only when the first category entry is chosen.
        boolean selected = categorySpinner.getSelectedItemPosition() == 0;
        String desc = getDeadlineText();

        SettingItem item = new SettingItem();
        item.setDesc(desc);
        item.setName(title);
        item.setSelected(selected);
        // SettingItem fields carry the vote data: level holds the option count, tags the option
        // texts, icon the program's resId and id its typeId.
        item.setLevel(options.size());
        item.setTags(options);
        item.setIcon(program.resId);
        item.setId(program.typeId);
        item.setEnabled(false);
        voteController.addVote(item, this);

    }

    private String getDeadlineText() {
        // The default "1W" also covers any position outside 0 to 5, such as no selection.
        String desc = "1W";
        int select = deadlineSpinner.getSelectedItemPosition();
        switch (select) {
            case 0:
                desc = "1W";
                break;
            case 1:
                desc = "2W";
                break;
            case 2:
                desc = "3W";
                break;
            case 3:
                desc = "1M";
                break;
            case 4:
                desc = "3M";
                break;
            case 5:
                desc = "6M";
                break;

        }
        return desc;
    }

    @Override
    public void onResponse(ControlResponseBean ctrlBean) {

        // On failure, a toast appears only when the response carries a non-empty message;
        // otherwise nothing is shown.
        if (ctrlBean.isOk()) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_voteadd_create_suc));
            finish();
            // VOTE_ADDED is dispatched after finish() so other screens can react to the new vote.
            NotificationCenter.getInstance().dispatchType(NotificationType.VOTE_ADDED);
        } else if (!TextUtils.isEmpty(ctrlBean.getRespMsg())) {
            DialogHelper.showToast(ctrlBean.getRespMsg());
        }

    }

    @Override
    public void onItemClear(VoteOptionView view) {
        // The row is removed from both the container and optionViews before renumbering. Example:
        // clearing the second of three rows leaves hints 1 and 2 with both clear buttons hidden.
        optionsContainer.removeView(view.getView());
        optionViews.remove(view);
        for (int i = 0; i < optionViews.size(); i++) {
            VoteOptionView optionView = optionViews.get(i);
            optionView.setHintIndex(i + 1);
            if (optionViews.size() < 3) {
                optionView.hideClearButton();
            } else {
                optionView.showClearButton();
            }
        }
    }
}
