/*
 * Configures pull-to-refresh widgets from app string resources. One method sets pull, refreshing
 * and release labels for the start and end loading layouts, then leaves only pulling from the
 * start enabled. The other writes the current time into the last-updated label. Both return
 * quietly on a null widget.
 */
package com.hzy.tvmao.utils.ui;

import android.text.format.DateUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.pulltorefresh.ILoadingLayout;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.seldeno.app.gionee.R;

public class PtrUtil {

    /**
     * 配置 ptr
     */
    public static void setupPullToRefresh(PullToRefreshBase<?> ptr) {
        if (null == ptr) {
            return;
        }

        // 设置上拉刷新和下拉刷新都可以使用
        ptr.setMode(Mode.BOTH);

        // The flag pair (true, false) asks for the start layouts only; (false, true) below asks
        // for the end layouts only.
        ILoadingLayout startLabels = ptr.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_pullrefresh));
        startLabels.setRefreshingLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_refreshing));
        startLabels.setReleaseLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_s_refresh));

        ILoadingLayout endLabels = ptr.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_loadmore));
        endLabels.setRefreshingLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_loading));
        // The release label reuses the load-more string, so pulling and releasing at the end show
        // the same text.
        endLabels.setReleaseLabel(TmApp.getInstance().getResources()
                .getString(R.string.text_ptrutil_loadmore));
        // The end labels stay configured, but after this call only the pull-from-start gesture is
        // enabled, so they show only if a caller switches the mode back to include the end.
        ptr.setMode(Mode.PULL_FROM_START);
    }

    /**
     * 更新上次刷新的信息
     */
    public static void updateLastUpdatedLabel(PullToRefreshBase<?> ptr) {
        if (null == ptr) {
            return;
        }
        // 最近更新: 12:01
        String label = DateUtils.formatDateTime(TmApp.getInstance(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME);

        // The prefix string is joined directly to the formatted time with no separator, and the
        // no-argument proxy is used.
        ptr.getLoadingLayoutProxy().setLastUpdatedLabel(TmApp.getInstance().getResources()
                        .getString(R.string.text_ptrutil_updatetime)
                        + label);
    }
}
