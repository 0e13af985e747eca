/*
 * Opens the provider's website in the in-app WebViewActivity, passing the address under the url
 * key. If brand info has not loaded or its website is empty, it shows a toast instead.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.navigation.AppStackManager;

class WebsiteClickListener implements OnClickListener
{
    final DeviceProviderActivity activity;

    WebsiteClickListener(DeviceProviderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        if (activity.brandInfo != null)
        {
            Bundle bundle = new Bundle();
            final String url = activity.brandInfo.website;
            if (TextUtils.isEmpty(url))
            {
                DialogHelper.showToast("暂无网址");
            }
            else
            {
                bundle.putString(
                 "url",url.startsWith("http")?url:"http://"+url);
                AppStackManager.getInstance().startActivity(activity,
                        WebViewActivity.class, bundle);
            }
        }
        else
        {
            DialogHelper.showToast("暂无网址");
        }
    }
}
