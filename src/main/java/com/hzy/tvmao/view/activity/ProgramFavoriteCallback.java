/*
 * Applies the result of a favorite toggle request on the program detail screen. On success it
 * flips the liked flag in the stored EpgGroup head, updates the favorite view, shows a toast, and
 * dispatches a favoriteChanged event.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.FavObjectData;

class ProgramFavoriteCallback implements ControlCallback {
    final ProgramDetailActivity activity;

    ProgramFavoriteCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        // favInProgress is reset on every response, failed or not. A failed response leaves liked
        // and the view unchanged and shows nothing.
        activity.favInProgress = false;
        if (responseBean.isOk()) {
            // The flag is flipped locally rather than read from the response, so the code relies
            // on epgGroup having been loaded by ProgramDetailDataCallback.
            activity.epgGroup.head.liked = !activity.epgGroup.head.liked;
            boolean liked = activity.epgGroup.head.liked;
            activity.updateFavoriteView(liked);
            // An added favorite sends the string "add" as the event payload. A removal instead
            // sends a FavObject carrying this program's typeId and resId, which identifies the
            // entry that was removed.
            if (liked) {
                DialogHelper.showToast("已收藏");
                NotificationEvent event = new NotificationEvent(NotificationType.favoriteChanged,
                        "add");
                NotificationCenter.getInstance().dispatch(event);
            } else {
                DialogHelper.showToast("取消收藏");
                FavObjectData.FavObject object = new FavObjectData.FavObject();
                object.typeId = activity.typeId;
                object.resId = activity.resId;
                NotificationEvent event = new NotificationEvent(NotificationType.favoriteChanged,
                        object);
                NotificationCenter.getInstance().dispatch(event);
            }
        }
    }
}
