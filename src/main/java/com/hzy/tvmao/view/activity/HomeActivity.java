package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.fragment.BaseFragment;
import com.hzy.tvmao.view.fragment.RemoteListFragment;
import com.hzy.tvmao.view.fragment.StbRemoteFragment2;
import com.seldeno.app.gionee.R;

/**
 * 首页: the user's remotes under the home action bar of BaseHomeActivity; its 电视墙 button shows the
 * TV wall (StbRemoteFragment2) in their place, and back returns to the remotes. Back twice within
 * two seconds leaves the app.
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

    @Override
    public void initListeners() {
        getCustomActionBarView().findViewById(R.id.home_tv_wall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_content, new StbRemoteFragment2()).commit();
            }
        });
    }

    /** The TV wall's mini-remote keys (android:onClick="onFragmentClick") go on to it. */
    public void onFragmentClick(View view) {
        ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.home_content)).onClick(view);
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
        if (getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof StbRemoteFragment2) {
            loadFragment();
        } else if (clickLocked) {
            AppStackManager.getInstance().exitApp(this);
        } else {
            clickLocked = true;
            DialogHelper.showToast(getString(R.string.text_home_exit_tip));
            UiHandler.postDelayed(new HomeFlagResetRunnable(this), 2000);
        }
        return true;
    }
}
