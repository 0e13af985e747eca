/*
 * Applies one page of replies to the comment detail screen. On success it either replaces the list
 * (load type 1) or appends to it, then hands the list and the server total to the adapter. It also
 * advances the paging offset by 10 and picks the pull modes. On failure it shows a long toast. The
 * loading dialog is dismissed and the refresh indicator completed in both cases.
 */
package com.hzy.tvmao.view.activity;

import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.seldeno.app.data.ReplyListData;
import com.seldeno.app.gionee.R;

class ReplyListCallback implements ControlCallback
{
    final CommentsDetialActivity activity;
    /**
     * 1 clears the existing replies before adding; any other value appends.
     */
    final int loadType;

    ReplyListCallback(CommentsDetialActivity activity, int loadType)
    {
        this.activity = activity;
        this.loadType = loadType;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.hzy.tvmao.control.ControlCallback#onResponse(com.hzy.tvmao.control
     * .bean.ControlResponseBean)
     */
    @Override
    public void onResponse(final ControlResponseBean t)
    {
        activity.loadingDialog.dismiss();

        if (t.isOk())
        {
            int total = 0;// 总数
            if (t.getData() != null)
            {
                ReplyListData ins = (ReplyListData) t.getData();
                total = ins.total;
                // An empty page leaves the list and adapter untouched, even for a type-1 reload.
                if (ins.list.size() > 0)
                {
                    if (loadType == 1)
                    {
                        activity.replyData.list.clear();
                    }
                    activity.replyData.list.addAll(ins.list);
                    activity.replyAdapter.setData(activity.replyData, total);
                }
            }
            // Runs for every successful response, whether or not any rows arrived.
            activity.offset += 10;
            // 请求的总数结果小于
            if (total < activity.pageSize)
            {
                // With a total of 7 against a pageSize of 10, only pull-down stays enabled; a
                // total of 25 enables both directions.
                activity.listView
                        .setMode(Mode.PULL_FROM_START);
            }
            else
            {
                activity.listView.setMode(Mode.BOTH);
            }
            // Also called on failure, after a long toast is shown.
            activity.listView.onRefreshComplete();
        }
        else
        {

            Toast.makeText(
                    activity,
                    TmApp.getInstance().getResources()
                            .getString(R.string.text_stb_data_fail),
                    Toast.LENGTH_LONG).show();
            activity.listView.onRefreshComplete();
        }
    }
}
