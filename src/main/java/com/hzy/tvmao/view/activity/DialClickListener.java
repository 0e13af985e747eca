/*
 * Opens the system dialer prefilled with the number shown in the provider's phone view, or shows a
 * toast when that view is empty.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.utils.ui.DialogHelper;

class DialClickListener implements OnClickListener
{
    final DeviceProviderActivity activity;

    DialClickListener(DeviceProviderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        final String str = activity.telView.getText().toString();
        if (TextUtils.isEmpty(str))
        {
            DialogHelper.showToast("暂无电话");
        }
        else
        {
            // ACTION_DIAL only opens the dialer with a tel: URI; the user must still confirm, so
            // no call permission is required.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + str));
            activity.startActivity(intent);
        }
    }
}
