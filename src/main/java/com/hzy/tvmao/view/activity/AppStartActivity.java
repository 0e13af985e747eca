/*
 * A launch screen that picks one of two paths in onCreate. When the stored connect-net flag is
 * true, it posts AppStartTask to UiHandler after one second. Otherwise it sets state to
 * defaultState and shows the connect-net dialog, giving it an exit listener and a start listener.
 * init does the startup work in a fixed order: it reads the device id extra, sets the debug
 * switches, applies the stored vibrate level, starts analytics, logs the user in, sets the IR
 * cache callback and binds the service connector. init also puts state back to doneState.
 */
package com.hzy.tvmao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.VibratorHelper;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;
import com.seldeno.app.service.SeldenoServiceConnector;

public class AppStartActivity extends Activity {

    /**
     * The two values state can hold. A new instance starts at doneState.
     */
    static int doneState = 1;
    static int defaultState = 0;

    int state = doneState;
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);

        // The flag defaults to false, so on a fresh install, with nothing stored, the dialog path
        // runs.
        boolean flag = PrefStore.getInstance().getBoolean(PrefKeys.connectNetFlagKey, false);
        if ( flag ) {
            UiHandler.postDelayed(new AppStartTask(AppStartActivity.this), 1000);
        }else{
            // Marks that startup is waiting on the dialog. init clears this mark.
            state = defaultState;
            DialogHelper.showConnectNetDialog(AppStartActivity.this,
                    new ExitAppClickListener(AppStartActivity.this), new AppStartClickListener(AppStartActivity.this));
        }
    }

    /**
     * init is package-visible and final, and nothing in this class calls it, so any caller outside
     * this class must invoke it once to finish startup.
     */
    final void init(){
        this.state = doneState;
        Intent intent = getIntent();
        // selectedIndex keeps -1 when the extra is absent, and the extra's own default is also -1.
        if(intent.hasExtra(RemoteMainActivity.deviceIdExtra)){
            selectedIndex = intent.getIntExtra(RemoteMainActivity.deviceIdExtra,-1);
        }

        setDebugMode(AppBuildConfig.DEBUG_MODE);

        applyStoredSetting();

        AnalyticsUtils.init();
        initControlService();
        initIrService();

        // Binding is done last, after login and the IR callback have been set up.
        SeldenoServiceConnector.getInstance().bind(this);
    }

    private void setDebugMode(boolean debugMode){
        AppLog.setEnabled(debugMode);
        AnalyticsUtils.setDebug(debugMode);
        AppLog.debug("setDebugMode = " + debugMode);

    }

    private void applyStoredSetting(){
        // If no level has been stored, the level falls back to 4.
        int val = PrefStore.getInstance().getInt(PrefKeys.vibratorLevelKey, 4);
        VibratorHelper.getInstance().setVibrateLevel(val);

    }

    private void initControlService(){
        UserApi userApi = new UserApi();
        userApi.userLogin(AppUtils.getDeviceId2(), GioneeLoginUtils.getUserId(), new AppStartLoginCallback(AppStartActivity.this));
    }

    private void initIrService(){
        IrController ir = IrController.getInstance();
        ir.setCache(new AppStartCallback(AppStartActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish only this screen. It calls forceExit on the AppStackManager
        // instead.
        AppStackManager.getInstance().forceExit();
    }
}
