/*
 * Handles the response to posting a reply. If the returned ChannelItem's result is 1, it shows a
 * success toast, clears the input and reloads replies for the current comment, passing 1 as the
 * last argument. A result of 0 shows the server message or a default failure text, and other
 * values show the message. A failed response shows a long failure toast.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class ReplySubmitCallback implements ControlCallback
{
    final CommentsDetialActivity activity;

    ReplySubmitCallback(CommentsDetialActivity activity)
    {
        this.activity = activity;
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

        if (t.isOk())
        {
            // （0：评论失败 1：评论成功）
            if (t.getData() != null)
            {
                // Null data on a successful response is ignored without any toast.
                ChannelItem info = (ChannelItem) t.getData();
                if (info.result == 0)
                {
                    if (!TextUtils.isEmpty(info.message))
                    {
                        DialogHelper.showToast(info.message);
                    }
                    else
                    {
                        DialogHelper.showToast(TmApp.getInstance().getResources()
                                .getString(R.string.text_commentdetail_hffail));
                    }
                }
                else if (info.result == 1)
                {
                    DialogHelper.showToast(TmApp.getInstance().getResources()
                            .getString(R.string.text_commentdetail_hfsuc));
                    // The box is cleared before the reload. The reload reads
                    // activity.itemData.cid, not the comment held by SendReviewClickListener.
                    activity.contentEdit.setText("");
                    // 刷新数据
                    activity.loadReplies((short) 45,
                            String.valueOf(activity.itemData.cid), 1);
                }
                else
                {
                    // Any result other than 0 or 1 shows info.message, without the empty-text
                    // fallback used for 0.
                    DialogHelper.showToast(info.message);
                }
            }
        }
        else
        {
            // 提示评论失败
            Toast.makeText(
                    activity,
                    TmApp.getInstance().getResources()
                            .getString(R.string.text_commentdetail_reviewfail),
                    Toast.LENGTH_LONG).show();
        }
    }
}
