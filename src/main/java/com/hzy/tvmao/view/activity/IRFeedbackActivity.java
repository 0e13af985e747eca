package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

/**
 * Shown when no candidate remote of the chosen brand worked. The user may name the device model;
 * submit sends the report (its type, brand, device type, model) to the server, thanks the user and
 * closes the screen.
 */
public class IRFeedbackActivity extends BaseActivity {

    private EditText modelEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ir_feedback);
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.text_ir_feedback));
        modelEdit = (EditText) findViewById(R.id.et_ir_feedback_model);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btn_ir_feedback_submit).setOnClickListener(new IRFeedbackSubmitListener(this));
    }

    void submitFeedback(int type) {
        BrandInfoBean brand = BrandInfoBean.getInstance();
        LogManager.getInstance().sendReportAsync(String.valueOf(type), "brand:" + brand.brandid + " devicetype:"
                + brand.brandtype + " model:" + modelEdit.getText());
        DialogHelper.showToast(getString(R.string.text_ir_feedback_thanks));
        finish();
    }
}
