/*
 * Shows a usage guide screen whose connect button is wired to UsingTutorialClickListener. It also
 * offers helpers that open a web page in WebViewActivity or a QQ contact through a custom URI
 * scheme. launch puts the device type into a Bundle under "device_type" and starts the activity
 * through AppStackManager.
 */
package com.hzy.tvmao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

public class UsingTutorialActivity extends BaseActivity {

    private View  sorryView;
    private TextView   titleView;
    private View connectButton;

    public static void launch(Context ctx, int deviceType) {

        Bundle bd = new Bundle();
        bd.putInt("device_type", deviceType);
        AppStackManager.getInstance().startActivity(ctx, UsingTutorialActivity.class, bd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_use_tutorial);
    }

    @Override
    public void initViews() {

        titleView = (TextView) findViewById(R.id.one_title);
        connectButton = findViewById(R.id.four_connect);
        sorryView = findViewById(R.id.sorryview);
        setActionBarTitle(TmApp.getInstance().getResources().getString(R.string.content_text_guide_user));
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {

        connectButton.setOnClickListener(new UsingTutorialClickListener(this));
    }



    /** Shows the page in WebViewActivity. */
    public void openUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Returns true when startActivity succeeds. Any exception, such as no installed app handling
     * the scheme, shows a toast and returns false instead of propagating.
     */
    public boolean openQQ(String qqNumber) {
        boolean success;
        Intent intent = new Intent();
        // qqNumber is appended as-is at the end of the URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqNumber));

        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            success = true;
        } catch (Exception e) {
            DialogHelper.showToast("未安装QQ客户端或版本不支持");
            success = false;
        }
        return success;
    }


}
