package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;

class LocalStbItemClickListener implements AdapterView.OnItemClickListener {
    final LocalStbActivity activity;

    LocalStbItemClickListener(LocalStbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        Device stb = activity.stbList.get(position);
        // Only a pick whose type differs from savedStbIndex stores its type under the bind
        // key and dispatches DEVICE_BOUND_CHANGED. The list closes either way.
        if (activity.savedStbIndex != stb.getType()) {
            PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, stb.getType());
            NotificationCenter.getInstance().dispatchType(NotificationType.DEVICE_BOUND_CHANGED);
        }
        activity.finish();
    }
}
