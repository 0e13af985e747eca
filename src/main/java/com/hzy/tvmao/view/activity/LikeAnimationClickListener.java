/*
 * On a like click, plays a one-second grow animation on the like image, then calls the activity's
 * loadComment with the comment this listener was built for.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.seldeno.app.data.CommentListData.CommentItemData;

class LikeAnimationClickListener implements OnClickListener
{
    final CommentsDetialActivity activity;
    final CommentItemData comment;

    LikeAnimationClickListener(CommentsDetialActivity activity, CommentItemData comment)
    {
        this.activity = activity;
        this.comment = comment;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v)
    {
        // Scales from 1 to 1.3 on both axes around the image center (0.5, 0.5 relative to itself).
        // Without fillAfter, the image returns to normal size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1, 1.3f, 1, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);// 设置动画持续时间
        activity.agreeImage.startAnimation(animation);

        activity.loadComment(comment);
    }
}
