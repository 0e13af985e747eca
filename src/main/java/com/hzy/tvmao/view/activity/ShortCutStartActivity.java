package com.hzy.tvmao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of a remote's home-screen shortcut (ShortcutHelper). The shortcut carries the remote id
 * as RemoteMainActivity.EXTRA_REMOTE_ID; the app starts as from the launcher, with that id, and
 * AppStartActivity then opens RemoteMainActivity on that remote.
 */
public class ShortCutStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AppStartActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
