package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.seldeno.app.gionee.R;

/**
 * First step of IR learning: the user picks the kind of device whose remote is learned (set-top
 * box, TV, box, DVD, amplifier, projector) and goes on to LearnIRActivity.
 */
public class LearnIRChooseDeviceActivity extends BaseActivity {

    Spinner deviceTypeSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_ir_choose_device);
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.text_choose_device));
        deviceTypeSpinner = (Spinner) findViewById(R.id.learn_ir_device_type);
        // The order must follow LearnIRDeviceTypeClickListener's position-to-type map.
        deviceTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.learn_ir_device_types)));
    }

    @Override
    public void initListeners() {
        findViewById(R.id.learn_ir_device_next).setOnClickListener(new LearnIRDeviceTypeClickListener(this));
    }
}
