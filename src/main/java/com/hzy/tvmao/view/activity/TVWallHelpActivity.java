/*
 * Help screen that shows a localised help title in the action bar and passes clicks on its
 * four_connect view to HelpQqContactListener.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

public class TVWallHelpActivity extends BaseActivity {
    private View fourConnectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvwall_help);
    }

    @Override
    public void setupViews() {
        fourConnectView = findViewById(R.id.four_connect);
        // The title comes from application resources rather than this activity's resources.
        this.setActionBarTitle(TmApp.getInstance()
                                    .getResources()
                                    .getString(R.string.content_text_help));
    }

    @Override
    public void setupListeners() {
        fourConnectView.setOnClickListener(new HelpQqContactListener(this));
    }

    @Override
    public void setupData() {
    }

}
