/*
 * Screen with one text box and a submit button. The button's listener calls submit, which queues
 * the text as a report, thanks the user with a toast and closes the screen.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

/**
 * 意见反馈: the text the user writes goes to the server as a "feedback" report.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        setActionBarTitle("意见反馈");
        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new FeedbackSubmitListener(this));
    }

    void submit() {
        // The report is sent asynchronously, so the screen closes without waiting, and empty text
        // is sent as it stands.
        LogManager.getInstance().sendReportAsync("feedback", contentEdit.getText().toString());
        DialogHelper.showToast("感谢您的反馈");
        finish();
    }
}
