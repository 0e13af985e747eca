/*
 * Handles the server's answer to a like request on the comment detail screen. For a successful
 * response, the result field of the returned ChannelItem decides the outcome. A result of 0 shows
 * the server message or a default failure text, and 1 increments the count shown in numberView and
 * shows a success toast. Any other value shows the message as it is. A failed response shows a
 * long failure toast.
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

class LikeResultCallback implements ControlCallback
{
    final CommentsDetialActivity activity;

    LikeResultCallback(CommentsDetialActivity activity)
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
            // （0：点赞失败 1：点赞成功）
            if (t.getData() != null)
            {
                // A successful response with null data shows nothing at all.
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
                                .getString(R.string.text_showdialog_fail));
                    }
                }
                else if (info.result == 1)
                {
                    // The new count comes from the text on screen, not from the server, so "12"
                    // becomes 13. Text that is not a number makes parseInt throw.
                    int text = Integer.parseInt(activity.numberView.getText().toString()) + 1;// 在赞的基础上加1
                    DialogHelper.showToast(TmApp.getInstance().getResources()
                            .getString(R.string.text_showdialog_success));// 点赞成功

                    activity.numberView.setText(text + "");
                }
                else
                {
                    // 提示失败信息
                    DialogHelper.showToast(info.message);
                }

            }
        }
        else
        {

            // Uses a plain long Toast with the activity as context, unlike the DialogHelper toasts
            // above.
            Toast.makeText(
                    activity,
                    TmApp.getInstance().getResources()
                            .getString(R.string.text_showdialog_fail),
                    Toast.LENGTH_LONG).show();
        }
    }

}
