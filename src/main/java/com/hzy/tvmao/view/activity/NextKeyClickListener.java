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
        AnalyticsUtils.reportNextKey(activity.deviceType);

        final RcTestRemoteKey key = activity.getCurrentKey();
        if (activity.remoteKeyList.getRemoteKeyList().size() > activity.keyIndex + 1) {
            activity.keyIndex++;
            activity.tipView.setVisibility(View.GONE);
            final String fKey = key.getFunctionName();

            final View fView = activity.remoteLayout.findViewWithTag(fKey);
            if (fView != null) {

                final PopupWindow pop = new PopupWindow(v.getContext());

                pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                FloatKeyFrameLayout floatLayout = new FloatKeyFrameLayout(v.getContext());

                KeyInfo ki = ViewUtils.getKeyInfo(fView);
                pop.setContentView(floatLayout);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAtLocation(activity.remoteLayout, Gravity.TOP, 0, 0);
                floatLayout.setOnFinishListener(new PopupDismissListener(this, pop, fView));
                floatLayout.startAnimation(activity.remoteLayout, fView, ki != null ? ki.keyImage : null);
            }
        } else {
            // 是不是全部都点击过了?
            final List<Integer> allRId = new ArrayList<Integer>(activity.parseIds(activity.remoteKeyList
                    .getAllRemoteIds()));
            for (RcTestRemoteKey k : activity.remoteKeyList.getRemoteKeyList()) {
                allRId.removeAll(activity.parseIds(k.getRemoteIds()));
            }

            activity.testedFunctionIds.add(key.getFunctionId());
            final ControlRequest req = new ControlRequest();
            int hType = activity.deviceType;
            if (hType == 1 && activity.brandId != -1234) {
                hType = 0;
            }
            req.send(activity.brandId + "", hType + "", activity.confirmFlag, allRId.size() == 0 ? null
                    : activity.joinIds(allRId), activity.joinIds(activity.testedFunctionIds), activity.allRemoteIds,
                    BrandInfoBean.i().areaid, BrandInfoBean.i().spid,
                    new NextRemoteCallback(this));

        }

    }

}
