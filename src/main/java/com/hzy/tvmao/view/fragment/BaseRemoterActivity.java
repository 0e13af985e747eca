/*
 * Sets up the shared action bar for remote screens: a back icon whose click goes to
 * RemoterCloseListener, a title, a red-dot indicator, and a hidden right menu. setActionBarLayout
 * is overridden so the bar's views are looked up again each time a layout is installed. A
 * RED_DOT_FLASH notification, registered in onCreate and unregistered in onDestroy, lights the dot
 * and posts LightOffRunnable after 800 ms.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.seldeno.app.gionee.R;

public abstract class BaseRemoterActivity extends BaseActivity {

    ImageView redDot;
    private ImageView leftMenu;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NotificationCenter.getInstance().register(this, NotificationType.RED_DOT_FLASH);
        super.onCreate(savedInstanceState);
        setActionBarLayout(R.layout.layout_common_actionbar_title);
    }

    @Override
    public void setActionBarLayout(int layoutResID) {
        super.setActionBarLayout(layoutResID);
        initActionBar();
    }

    private void initActionBar() {
        redDot = (ImageView) getActionBarView().findViewById(R.id.common_red_dot);
        titleView = (TextView) getActionBarView().findViewById(R.id.common_actionbar_title);
        leftMenu = (ImageView) getActionBarView().findViewById(R.id.common_actionbar_leftmenu);
        leftMenu.setImageResource(R.drawable.action_icon_back);
        leftMenu.setPadding(0, 0, 0, 0);
        ImageView rightMenu = (ImageView) getActionBarView().findViewById(R.id.common_open_rightmenu);
        // Set to INVISIBLE rather than GONE, so the right menu still takes up its space in the
        // bar.
        rightMenu.setVisibility(View.INVISIBLE);

        getActionBarView().findViewById(R.id.common_actionbar_leftmenu).setOnClickListener(new RemoterCloseListener(this));
    }

    protected void setLeftMenuIcon(int resId, int padding) {
        leftMenu.setImageResource(resId);
        // A padding of 0 clears the padding. Any other value is taken as dp, converted once per
        // side and applied equally to all four sides, e.g. 8 becomes dp2px(8).
        if (padding == 0) {
            leftMenu.setPadding(0, 0, 0, 0);
        } else {
            leftMenu.setPadding(DensityUtils.dp2px(padding), DensityUtils.dp2px(padding),
                    DensityUtils.dp2px(padding), DensityUtils.dp2px(padding));
        }
    }

    @Override
    protected boolean isBackInterceptEnabled() {
        return super.isBackInterceptEnabled();
    }

    @Override
    public void setTitleText(String text) {
        // titleView is null until initActionBar has run. The left view's content description is
        // set to the same text as the title.
        if (titleView != null) {
            titleView.setText(text);
            getActionBarView().findViewById(R.id.common_actionbar_leftview).setContentDescription(text);
        }
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.getInstance().unregister(this, NotificationType.RED_DOT_FLASH);
        super.onDestroy();
    }

    @Override
    public void handleNotification(NotificationEvent event) {
        if (event.type == NotificationType.RED_DOT_FLASH) {
            redDot.setImageResource(R.drawable.light_on);
            UiHandler.postDelayed(new LightOffRunnable(this), 800L);
        }
    }
}
