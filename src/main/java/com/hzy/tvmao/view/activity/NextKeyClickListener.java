/*
 * Handles the next-key button during IR testing. While keys remain, it advances currentKeyIndex
 * and hides the single-key bar. If a view in keyHintLayout is tagged with the shown key's function
 * name, it plays a full-screen float animation, and PopupDismissListener then dismisses the popup
 * and clicks that view. At the last key it records the key's function id, collects the remote ids
 * that no key lists, and requests a new set, with NextRemoteCallback handling the reply.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.KeyInfo;
import com.hzy.tvmao.utils.ViewUtils;
import com.hzy.tvmao.view.widget.FloatKeyFrameLayout;
import com.seldeno.app.data.RcTestRemoteKey;

import java.util.ArrayList;
import java.util.List;

class NextKeyClickListener implements View.OnClickListener {
    final TestDeviceIRActivityV2 activity;

    NextKeyClickListener(final TestDeviceIRActivityV2 n) {
        activity = n;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsUtils.reportNextKey(activity.brandType);

        // The key is read before the index moves, so the function name and id used below belong to
        // the key just shown, not the next one.
        final RcTestRemoteKey key = activity.getCurrentKey();
        // For example, with 4 keys and index 2, 4 > 3 advances to index 3; pressed again at index
        // 3, the else branch runs.
        if (activity.keyTestList.getRemoteKeyList().size() > activity.currentKeyIndex + 1) {
            activity.currentKeyIndex++;
            activity.bottomSingleKeyUseful.setVisibility(View.GONE);
            final String fKey = key.getFunctionName();

            final View fView = activity.keyHintLayout.findViewWithTag(fKey);
            if (fView != null) {

                // The popup fills the screen and is shown at the top of keyHintLayout to host the
                // animation layer.
                final PopupWindow pop = new PopupWindow(v.getContext());

                pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                FloatKeyFrameLayout floatLayout = new FloatKeyFrameLayout(v.getContext());

                KeyInfo ki = ViewUtils.getKeyInfo(fView);
                pop.setContentView(floatLayout);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAtLocation(activity.keyHintLayout, Gravity.TOP, 0, 0);
                floatLayout.setOnFinishListener(new PopupDismissListener(this, pop, fView));
                // ki is null when the view has no key info, and the animation then gets no image.
                floatLayout.startAnimation(activity.keyHintLayout, fView, ki != null ? ki.keyImage : null);
            }
        } else {
            // 是不是全部都点击过了?
            final List<Integer> allRId = new ArrayList<Integer>(activity.parseIdList(activity.keyTestList
                    .getAllRemoteIds()));
            // allRId starts with every id and loses each id that any key lists. For example, all
            // "1,2,3,4" with keys "1,2" and "3" leaves [4].
            for (RcTestRemoteKey k : activity.keyTestList.getRemoteKeyList()) {
                allRId.removeAll(activity.parseIdList(k.getRemoteIds()));
            }

            // The current key's function id is added before joinIds, so the request includes it.
            activity.functionIds.add(key.getFunctionId());
            final ControlRequest req = new ControlRequest();
            int hType = activity.brandType;
            if (hType == 1 && activity.brandId != -1234) {
                hType = 0;
            }
            // An empty remainder is sent as null instead of an empty joined string.
            req.send(activity.brandId + "", hType + "", activity.remoteId, allRId.size() == 0 ? null
                    : activity.joinIds(allRId), activity.joinIds(activity.functionIds), activity.remoteIdList,
                    BrandInfoBean.getInstance().areaid, BrandInfoBean.getInstance().spid,
                    new NextRemoteCallback(this));

        }

    }

}
