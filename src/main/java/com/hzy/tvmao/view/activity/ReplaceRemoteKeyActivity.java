/*
 * Shows the current remote's key panel so a key can be replaced with another. initData picks a
 * RemotePanel subclass by the remote's room id, lets it load into baseLayout and refreshes the
 * extra-key grid's adapter. A tap on a key whose tag contains "pos_" hands the view to that
 * adapter and flips to the selection page. Each stop dispatches REMOTE_KEY_CHANGED so listeners
 * can reload keys.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.view.remote.AvRemotePanel;
import com.hzy.tvmao.view.remote.BoxIrRemotePanel;
import com.hzy.tvmao.view.remote.DvdRemotePanel;
import com.hzy.tvmao.view.remote.FanRemotePanel;
import com.hzy.tvmao.view.remote.LightRemotePanel;
import com.hzy.tvmao.view.remote.ProjectorRemotePanel;
import com.hzy.tvmao.view.remote.RemotePanel;
import com.hzy.tvmao.view.remote.SlrCameraRemotePanel;
import com.hzy.tvmao.view.remote.Stb2RemotePanel;
import com.hzy.tvmao.view.remote.Tv2RemotePanel;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 替换按钮的页面
 */
public class ReplaceRemoteKeyActivity extends BaseActivity {

    private LinearLayout baseLayout;
    private GridView extraGrid;

    private RemoteKeyGridAdapter adapter;
    /**
     * Null until createKeyController() runs, and it stays null for room ids that method does not
     * handle, such as 5, 51 and 52.
     */
    RemotePanel keyController;
    Device remoteInfo;
    private RemoteItem currentDevice;

    /**
     * Filled from the panel after keyController.initData(), just before the grid adapter is told
     * to refresh.
     */
    List<IrData.IrKey> keyList;

    private ViewFlipper flipper;
    /**
     * Child indexes in the ViewFlipper: 0 is the replace page and 1 is the key selection page.
     */
    private static int PAGE_REPLACE = 0;
    private static int PAGE_SELECT = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_replace_remote_key);
    }

    @Override
    public void initView() {
        flipper = (ViewFlipper) findViewById(R.id.replace_remote_key_flipper);
        baseLayout = (LinearLayout) this.findViewById(R.id.replace_remote_key_base);
        extraGrid = (GridView) this.findViewById(R.id.replace_remote_key_ext);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // extraGrid is used here, so initView must already have run.
        setTitle(TmApp.getInstance().getResources().getString(R.string.text_rrk_key_replace));
        remoteInfo = IrController.getInstance().getCurrentRemote();
        currentDevice = IrController.getInstance().getCurrentCode();
        adapter = new RemoteKeyGridAdapter(this);
        extraGrid.setAdapter(adapter);
        // Order matters here: the panel has to exist before initData() runs, and getKeyList() is
        // read only after it has loaded. Without a current remote whose room id
        // createKeyController() handles, there is no panel and the screen closes.
        createKeyController();
        if (keyController == null) {
            finish();
            return;
        }
        keyController.initData();
        keyList = keyController.getKeyList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载相应的控制器
     */
    private void createKeyController() {
        if (remoteInfo != null) {
            // Each handled room id maps to one panel type built on baseLayout. The set (1, 2, 3,
            // 4, 6, 7, 8, 9, 10) matches the kinds RemoteSettingActivity sends to broken-key
            // screens.
            switch (remoteInfo.getRoomId()) {
                case 1:
                    keyController = new Stb2RemotePanel(this, baseLayout);
                    break;
                case 2:
                    keyController = new Tv2RemotePanel(this, baseLayout);
                    break;
                case 3:
                    keyController = new BoxIrRemotePanel(this, baseLayout);
                    break;
                case 4:
                    keyController = new DvdRemotePanel(this, baseLayout);
                    break;
                case 6:
                    keyController = new ProjectorRemotePanel(this, baseLayout);
                    break;
                case 7:
                    keyController = new AvRemotePanel(this, baseLayout);
                    break;
                case 8:
                    keyController = new FanRemotePanel(this, baseLayout);
                    break;
                case 9:
                    keyController = new SlrCameraRemotePanel(this, baseLayout);
                    break;
                case 10:
                    keyController = new LightRemotePanel(this, baseLayout);
                    break;
            }
        }
    }

    /**
     * @param view 按钮或者是标签的OnClickListener 会调用到自定义按钮去
     */
    public void onFragmentClick(final View view) {
        AppLog.debug("the tag of the view is  " + view.getTag());
        // Only views tagged with a String containing "pos_" react, and other taps are ignored. The
        // CustomKeyBean looked up from the panel's key cache is only logged.
        if (view.getTag() instanceof String && ((String) view.getTag()).contains("pos_")) {
            CustomKeyBean bean = keyController.getKeyCache().lookup((String) view.getTag());
            AppLog.debug("custom key vaulse is   " + bean);
            if (remoteInfo != null) {
                // The replace event is logged only when a current remote exists.
                AnalyticsUtils.logKeyReplaceEvent(remoteInfo.getRoomId());
            }
            if (adapter != null) {
                // The adapter receives the tapped view before the page switch and the title change
                // to key selection.
                adapter.onClick(view);
                flipper.setDisplayedChild(PAGE_SELECT);
                setTitle(TmApp.getInstance().getResources().getString(R.string.text_rrk_select_key));
            }
        }
    }

    @Override
    protected void onStop() {
        // Dispatched on every stop, including when another app covers the screen, and before
        // super.onStop().
        NotificationCenter.getInstance().dispatchType(NotificationType.REMOTE_KEY_CHANGED);
        super.onStop();
    }
}
