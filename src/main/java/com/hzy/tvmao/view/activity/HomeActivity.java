package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.fragment.RemoteListFragment;
import com.seldeno.app.gionee.R;

/**
 * 首页: the user's remotes under the home action bar of BaseHomeActivity. Back twice within two
 * seconds leaves the app.
 */
public class HomeActivity extends BaseHomeActivity {

    /** Set by the first back press; HomeFlagResetRunnable clears it. */
    boolean clickLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public void loadFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_content, new RemoteListFragment()).commit();
    }

    /**
     * A remote was saved (SaveTestRemoterActivity brings this screen back): the list is built
     * again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadFragment();
    }

    @Override
    protected boolean handleBack() {
        if (clickLocked) {
            AppStackManager.getInstance().exitApp(this);
        } else {
            clickLocked = true;
            DialogHelper.showToast(getString(R.string.text_home_exit_tip));
            UiHandler.postDelayed(new HomeFlagResetRunnable(this), 2000);
        }
        return true;
    }
}
