/*
 * Pull-to-refresh handler for the reply list of one comment on the comment detail screen. Pulling
 * down puts the current time into the header label, resets the activity's paging offset to 0 and
 * reloads replies for the comment's cid. Pulling up requests more replies without touching the
 * offset. The two directions differ only in that reset and in passing 1 versus 0 as the last
 * argument to loadReplies.
 */
package com.hzy.tvmao.view.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.gionee.R;

class CommentsRefreshListener implements OnRefreshListener2<ListView>
{
    final CommentsDetialActivity activity;
    /**
     * The comment whose replies are loaded; its cid is sent as a string with each request.
     */
    final CommentItemData comment;

    CommentsRefreshListener(CommentsDetialActivity activity, CommentItemData comment)
    {
        this.activity = activity;
        this.comment = comment;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.OnRefreshListener2
     * # onPullDownToRefresh(com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase)
     */
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView)
    {

        // FORMAT_SHOW_TIME yields only the time of day, such as 14:05, which is appended to the
        // localized updated-time prefix.
        String label = DateUtils.formatDateTime(TmApp.getInstance(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                TmApp.getInstance().getResources()
                        .getString(R.string.text_ptrutil_updatetime)
                        + label);

        // The offset is reset before the request so the reload starts fresh; ReplyListCallback
        // advances it again after each successful response.
        activity.offset = 0;
        activity.loadReplies(
                (short) 45, String.valueOf(comment.cid), 1);
        AppLog.debug("执行了下拉数据");

    }

    /*
     * (non-Javadoc)
     * @see
     * com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.OnRefreshListener2
     * # onPullUpToRefresh(com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase)
     */
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView)
    {
        // Do work to refresh the list here.
        activity.loadReplies(
                (short) 45, String.valueOf(comment.cid), 0);
        AppLog.debug("执行了上拉数据");
    }

}
