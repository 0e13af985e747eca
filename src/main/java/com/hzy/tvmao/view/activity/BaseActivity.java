/*
 * A base for the app's screens. onCreate registers the screen with AppStackManager, sets the
 * action bar to home-as-up with no icon, and builds one progress dialog that every show and hide
 * helper reuses. getToolbar finds the Toolbar lazily by walking the decor view. The custom action
 * bar helpers remove the Toolbar's content insets. onKeyDown is final: interceptKeyDown sees every
 * key first, and handleKeyDown sees only the first down press. Activity lifecycle calls are
 * logged, and onResume and onPause are reported to MobclickAgent.
 */
package com.hzy.tvmao.view.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationObserver;
import com.hzy.tvmao.module.ModuleCallback;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.ViewUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * Base activity. It wraps content in activity_base, runs the view, listener and data hooks
 * whenever content is set, and routes back and home through handleBack. Notifications are passed
 * on only while not destroyed.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,ModuleCallback, NotificationObserver {

    /**
     * Created in onCreate and dismissed in onDestroy. The show and hide methods need onCreate to
     * have run first.
     */
    ProgressDialog progressDialog;

    /**
     * The activity_base wrapper that holds the subclass content. It is replaced each time
     * setContentView runs.
     */
    View contentView;

    private ActionBar actionBar;
    /**
     * Cleared in onResume and set in onDestroy. It starts false, so events that arrive before the
     * first resume are still delivered.
     */
    private boolean destroyed;
    /**
     * Once this is non-null, getToolbar returns it without walking the view tree again.
     */
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("kktest",getClass().getSimpleName() + ":onCreate");
        // Registration happens before super.onCreate, so the screen is already on the stack while
        // the framework sets it up.
        AppStackManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(null);
            actionBar.setDisplayUseLogoEnabled(false);
            // This runs only when an action bar exists. It looks up the toolbar during onCreate,
            // before any content is set.
            setNavButtonBackground();
        }
        this.progressDialog = DialogHelper.createProgressDialog(this);
    }

    public Toolbar getToolbar(){
        if( toolbar == null ) {
            // If the walk finds nothing, the field stays null, and every later call walks the
            // whole decor view again.
            ViewUtils.traverseViews(getWindow().getDecorView(), new BaseActivityTraversalCallback(this));
        }
        return toolbar;
    }

    public void setActionBarLayout(int layoutId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces all display flags, so only the custom view is shown and
            // the title and home flags are cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            View custom = getLayoutInflater().inflate(layoutId, null, false);
            actionBar.setCustomView(custom, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.action_bar_height)));

            ViewParent parent = custom.getParent();
            // When the action bar is backed by a Toolbar, its start and end insets are set to 0 so
            // the custom view spans the full width.
            if( parent instanceof Toolbar ){
                Toolbar toolbar = (Toolbar)parent;
                toolbar.setContentInsetsRelative(0,0);
            }
        }
    }

    public void setCustomActionBar(View custom){
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Unlike setActionBarLayout, this uses the view's default layout params instead of the
            // fixed action_bar_height.
            actionBar.setCustomView(custom);

            ViewParent parent = custom.getParent();
            if( parent instanceof Toolbar ){
                Toolbar toolbar = (Toolbar)parent;
                toolbar.setContentInsetsRelative(0,0);
            }
        }
    }

    protected View getCustomActionBarView(){
        ActionBar actionBar = getActionBar();
        return actionBar != null ? actionBar.getCustomView() : null;
    }

    protected View getActionBarView(){
        return getCustomActionBarView();
    }

    // Gives the toolbar's navigation button a ripple background through its hidden field.
    private void setNavButtonBackground() {
        Toolbar toolbar = getToolbar();
        if( toolbar != null ) {
            ImageButton imageButton = null;
            try {
                // The field is looked up by name with reflection. If it is missing or cannot be
                // accessed, the stack trace is printed and the button keeps its default
                // background.
                Field navButtonField = Toolbar.class.getDeclaredField("mNavButtonView");
                navButtonField.setAccessible(true);
                imageButton = (ImageButton)navButtonField.get(toolbar);
                imageButton.setBackgroundResource(R.drawable.selector_ripple_effect);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    public void showProgress(){
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable){
        this.progressDialog.setCancelable(cancelable);
        if( !cancelable ){
            // A non-cancelable dialog also loses its key listener, so key presses are not handled
            // by one.
            this.progressDialog.setOnKeyListener(null);
        }
        this.progressDialog.show();
    }

    public void hideProgress(){
        // Dismisses only when the dialog is showing, so calling this twice is harmless.
        if( progressDialog.isShowing() ){
            progressDialog.dismiss();
        }
    }

    /**
     * This and the three aliases below all map onto the same dialog. Showing through them always
     * makes it cancelable.
     */
    public void showLoading(){
        showProgress();
    }

    public void showLoadingDialog(){
        showProgress();
    }

    public void hideLoading(){
        hideProgress();
    }

    public void dismissProgress(){
        hideProgress();
    }

    public void setActionBarTitle(String title){
        // Uses the action bar captured in onCreate, so this needs a window that has an action bar.
        ActionBar ab = actionBar;
        ab.setIcon(null);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowTitleEnabled(true);
        ab.setTitle(title);
    }

    public void setActivityTitle(String title){
        setActionBarTitle(title);
    }

    public void setHeaderTitle(String title){
        setActionBarTitle(title);
    }

    protected void setTitleText(String title){
        setActionBarTitle(title);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with a null parent drops the root's XML layout params. The overload below then
        // gives the view MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used for both width and height.
        setContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
		// A new wrapper is inflated on every call, so setting content twice rebuilds the tree and
		// runs every hook again.
		contentView = getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout content = (FrameLayout) contentView.findViewById(R.id.base_content_layout);
        // The same params are used for the subclass view inside the frame and for the wrapper
        // itself.
        content.addView(view, params);

        super.setContentView(contentView, params);

        // The hooks run in this order each time content is set. A subclass must call
        // setContentView after super.onCreate, and its views exist before listeners and data
        // loading. Screens override one name of each step.
        initView();
        initViews();
        setupViews();
        bindViews();
        findViews();
        initListeners();
        bindListeners();
        setupListeners();
        initListener();
        setListeners();
        loadFragment();
        loadData();
        initData();
        setupData();
        loadUserData();
        onSetupDone();
        initRemoteData();
    }

    /**
     * All hooks are empty by default, so a subclass overrides only the names it uses.
     */
    public void initView() { }
    public void initViews() { }
    public void setupViews() { }
    public void bindViews() { }
    public void findViews() { }
    public void initListeners() { }
    public void bindListeners() { }
    public void setupListeners() { }
    public void initListener() { }
    public void setListeners() { }
    public void loadFragment() { }
    public void loadData() { }
    public void initData() { }
    public void setupData() { }
    public void loadUserData() { }
    public void onSetupDone() { }
    public void initRemoteData() { }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // interceptKeyDown sees every key event, repeats included. Returning true consumes the
        // event before any other handling.
        if (!interceptKeyDown(keyCode, event)) {
            // Only the first down event reaches handleKeyDown, because repeats (repeat count above
            // 0) are excluded. Events that are not consumed fall through to the framework's
            // handling.
            if (event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                AppLog.info("onKeyDown keyCode=" + keyCode);
                if (handleKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }else{
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onResume() {
        Log.d("kktest",getClass().getSimpleName() + ":onResume");
        //设置不可销毁
        destroyed = false;
        // Pairs with onPause so MobclickAgent can track each screen session.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d("kktest",getClass().getSimpleName() + ":onPause");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d("kktest",getClass().getSimpleName() + ":onDestroy");
        //设置可销毁
        destroyed = true;
        // The dialog is dismissed while the window still exists, so an open dialog is not left
        // attached to a destroyed activity.
        if( progressDialog.isShowing() ){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Calls all three notification hooks, in this order.
     */
    public void onNotification(NotificationEvent event){
        handleNotification(event);
        onNotificationReceived(event);
        onNotify(event);
    }

    public void handleNotification(NotificationEvent event){ }

    public void onNotificationReceived(NotificationEvent event){ }

    public void onNotify(NotificationEvent event){ }

    @Override
    public final void onEvent(NotificationEvent event) {
        // Events that arrive after onDestroy are dropped.
        if (!destroyed) {
            onNotification(event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://返回键事件处理
                // The soft keyboard is hidden before handling back from the toolbar's home button.
                AppUtils.hideSoftInput(BaseActivity.this, getWindow().getDecorView());
                // Home follows the same rule as back: finish unless handleBack returns true. super
                // is still called afterwards, and its result is returned.
                if( !handleBack() ) {
                    finish();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A subclass that returns true from handleBack replaces the default back behaviour
        // entirely.
        if( !handleBack() ) {
            super.onBackPressed();
        }
    }

    protected boolean handleBack(){
        return false;
    }

    public boolean handleClose(){
        return handleBack();
    }

    protected boolean isBackInterceptEnabled(){
        return false;
    }

    protected boolean saveAndExit(){
        // Always finishes and reports the event as handled.
        finish();
        return true;
    }

    public void reloadChannels(){ }

    public void onLoadData(){ }
}
