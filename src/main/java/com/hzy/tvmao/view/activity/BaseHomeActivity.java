/*
 * A home-screen base that swaps the action bar for a custom title layout during onCreate. It wires
 * the pop button to BaseHomeToggleListener and the right button to BaseHomePersonalListener, and
 * builds a two-item pop menu. Choosing item 0 opens the device chooser, and item 1 starts a QR
 * scan with request code 5. A scan result is parsed into a ButtonLayout; when the code is valid,
 * the progress dialog is shown and that layout's id is sent in a remote request. On each resume
 * the profile photo is refreshed. Any key-down press while the menu is open only closes the menu.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ButtonLayout;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.QrCodeUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.lib.CircleImageView;
import com.hzy.tvmao.view.widget.PopMenuHome;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * */
public class BaseHomeActivity extends BaseActivity {

    PopMenuHome popMenu;
    private View popButton;
    private View rightMenuButton;
    CircleImageView photoView;
    private TextView titleText;

    /**
     * 30 dp converted to pixels when the instance is created.
     */
    int iconSize = DensityUtils.dpToPx(30.0F);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改actionbar
        setActionBarLayout(R.layout.layout_home_actionbar_title);
    }

    @Override
    public void setActionBarLayout(int layoutId) {
        // super must run first, because initActionBarViews reads the custom view that super has
        // just installed.
        super.setActionBarLayout(layoutId);
        initActionBarViews();
        initPopMenu();
    }

    private void initActionBarViews(){
        //自定义actionbar
        popButton = getCustomActionBarView().findViewById(R.id.home_pop_bt);
        titleText = (TextView) getCustomActionBarView().findViewById(R.id.home_title_bar);
        photoView = (CircleImageView) getCustomActionBarView().findViewById(R.id.home_photo);
        rightMenuButton = getCustomActionBarView().findViewById(R.id.home_right_menu);

        popButton.setOnClickListener(new BaseHomeToggleListener(BaseHomeActivity.this));
        rightMenuButton.setOnClickListener(new BaseHomePersonalListener(BaseHomeActivity.this));
    }

    private void refreshPhoto() {
        // When logged in, the photo is left to BaseHomeLoginListener. When not logged in, the
        // default icon is shown and its layout is reset to wrap content.
        if ( GioneeLoginUtils.isLoggedIn()) {
            GioneeLoginUtils.login2(new BaseHomeLoginListener(BaseHomeActivity.this));
        }else{
            photoView.setImageResource(R.drawable.gn_tabbutton_my);
            ViewGroup.LayoutParams lps = photoView.getLayoutParams();
            lps.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            photoView.setLayoutParams(lps);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made on another screen appears here.
        refreshPhoto();
    }

    private void initPopMenu(){
        List<PopMenuHome.PopMenuHomeItem> items = new ArrayList<>();
        // The ids 0 and 1 must match the cases in onPopMenuItemClick.
        items.add(new PopMenuHome.PopMenuHomeItem(0, "添加遥控器", R.drawable.drop_icon_add));
        items.add(new PopMenuHome.PopMenuHomeItem(1, "二维码添加", R.drawable.drop_icon_scanning));

        popMenu =new PopMenuHome(BaseHomeActivity.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popMenu.setItems(items);
        popMenu.setOnItemClickListener(new BaseHomePopMenuListener(BaseHomeActivity.this));
    }

    void onPopMenuItemClick(PopMenuHome.PopMenuHomeItem item){
        switch (item.getId()){
            case 0:
                AnalyticsUtils.logSimpleEvent(StatKeys.homeOpAddEvent);
                AppStackManager.getInstance().startActivity(BaseHomeActivity.this, ChooseDeviceV2Activity.class);
                break;
            case 1:
                AnalyticsUtils.logSimpleEvent(StatKeys.homeOpQrcodeAddEvent);
                Intent intent = new Intent(this, ScanBarCodeActivity.class);
                // Request code 5 is matched in onActivityResult.
                startActivityForResult(intent,5);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other result codes are ignored.
        if( resultCode == RESULT_OK ) {
            switch (requestCode) {
                case 5: {
                    // The scanner returns the raw text under "code_result".
                    String code = data.getStringExtra("code_result");
                    ButtonLayout buttonLayout = QrCodeUtils.parseEntry(code);
                    //无效二维码
                    if (buttonLayout == null) {
                        // break leaves the switch, so no request or progress dialog happens for a
                        // code that fails to parse.
                        DialogHelper.showToast("无效的二维码："+code);
                        break;
                    }

                    ControlRequest request = new ControlRequest();
                    showProgress();
                    // The id is turned into a String by concatenation. The listener keeps
                    // buttonLayout for the response.
                    request.requestRemote(buttonLayout.getId() + "", new BaseHomeRemoterListener(BaseHomeActivity.this,buttonLayout));
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isProcessed = true;
        switch (event.getAction()){
            case KeyEvent.ACTION_DOWN:
                // While the menu is showing, a down press only dismisses it and is consumed,
                // because isProcessed stays true. With no menu showing, the case falls through to
                // default, and every other action is dispatched normally.
                if( popMenu.isShowing() ){
                    popMenu.dismiss();
                    break;
                }
            default:isProcessed = super.dispatchKeyEvent(event);
        }
        return isProcessed;
    }

    protected void setTitleText(String text){
        // Overrides the base version, which writes the action bar title. It writes into the custom
        // title view and ignores null or empty text.
        if( titleText != null && !TextUtils.isEmpty(text) ){
            titleText.setText(text);
        }
    }


    @Override
    public void onNotification(NotificationEvent event) {
        super.onNotification(event);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadFragment() {
    }
}
