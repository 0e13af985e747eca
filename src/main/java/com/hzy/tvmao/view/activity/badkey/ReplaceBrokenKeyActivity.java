/*
 * Introduces the replacement test for one broken key. initViews reads the key code, name, custom
 * position, rid and candidate rid list from the intent. It titles the screen with the key name and
 * shows the key's icon, or its name when no icon is mapped. onSetupDone fills in the hint, and the
 * start button gets a ReplaceStartClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.hzy.tvmao.utils.KeyIconMapper;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class ReplaceBrokenKeyActivity extends BaseActivity {
    private TextView iconText;
    private TextView hintText;
    private Button startButton;

    // data
    String keyCode;
    String keyName;
    String customKeyPosition;
    int rid;
    ArrayList<Integer> replaceRids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_broken_key);
    }

    @Override
    public void initViews() {
        // 从intent传参
        keyCode = getIntent().getStringExtra("key_key");
        keyName = getIntent().getStringExtra("key_name");
        customKeyPosition = getIntent().getStringExtra("key_custom_key_position");
        // A missing rid extra becomes -1.
        rid = getIntent().getIntExtra("key_rid", -1);
        replaceRids = getIntent().getIntegerArrayListExtra("key_replace_rid_list");
        Log.d("Test", "key:" + keyCode + ",name:" + keyName);
        // title text
        setTitle(keyName);

        // icontext
        iconText = (TextView) findViewById(R.id.iv_test_broken_key);
        int iconId = KeyIconMapper.getKeyIconRes(keyCode);
        // A result of 0 is treated as no icon, so the key name is drawn as text instead.
        if (iconId != 0) {
            iconText.setBackgroundResource(iconId);
        } else {
            iconText.setText(keyName);
        }

        // hint
        hintText = (TextView) findViewById(R.id.tv_test_broken_key);


        // start btn
        startButton = (Button) findViewById(R.id.btn_start_test);
    }

    @Override
    public void bindListeners() {
        startButton.setOnClickListener(new ReplaceStartClickListener(this));

    }

    @Override
    public void onSetupDone() {
        if (replaceRids != null) {
            // The layout's hint text is used as a format string taking the candidate count, then
            // the key name. For example, 3 candidates for a key named Mute supply 3 and Mute. This
            // step is skipped when the list extra was absent.
            String hint = String.format(hintText.getText().toString(),
                    replaceRids.size(), keyName);
            hintText.setText(hint);
        }
    }
}
