/*
 * Handles the brand-info response for the device provider screen. On success it stores the
 * returned data on the activity and fills the phone and website views from it. Otherwise it
 * switches the state view to empty. WebsiteClickListener later reads the stored brandInfo field.
 */
package com.hzy.tvmao.view.activity;

import com.obtatec.account.sdk.utils.LogUtil;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.BrandInfoData;

class BrandInfoCallback implements ControlCallback
{
    final DeviceProviderActivity activity;

    BrandInfoCallback(DeviceProviderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(final ControlResponseBean t)
    {

        if (t.isOk())
        {
            // The cast assumes the data is BrandInfoData. A successful response with null data is
            // treated the same as an empty result.
            activity.brandInfo = (BrandInfoData) t.getData();
            if (activity.brandInfo == null)
            {
                activity.stateView.setViewState(MultiStateView.ViewState.EMPTY);
                LogUtil.d("返回空数据");
            }
            else
            {
                activity.stateView.setViewState(MultiStateView.ViewState.CONTENT);
                activity.telView.setText(activity.brandInfo.phone);
                activity.uriView.setText(activity.brandInfo.website);
            }
        }
        else
        {
            // A failed response is only logged with its message and shown as empty; the phone and
            // website views keep their previous text.
            LogUtil.d(t.getRespMsg());
            activity.stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }

    }

}
