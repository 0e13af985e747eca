/*
 * Receives the reply to an air-conditioner remote fetch started by RemoteSelectLoader, and closes
 * its progress dialog first. On success it puts the returned IR data list in the static
 * IrDataCache, opens the AC test screen with the saved keyword and index, and finishes the caller.
 * Otherwise it toasts the reply message.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.TestACIRActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

import java.util.ArrayList;

class AcIrDataCallback implements ControlCallback {

    final RemoteSelectLoader loader;

    final String keyword;

    final int index;

    AcIrDataCallback(RemoteSelectLoader l, String k, int i) {
        loader = l;
        keyword = k;
        index = i;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        loader.hideProgress();
         if (bean.isOk()) {
             IrDataList dataList = (IrDataList)bean.getData();
             // TestACIRActivity gets the codes only through this static cache, so the cache is
             // filled before the start call.
             IrDataCache.irDataList = (ArrayList<IrData>)dataList.getIrDataList();
             TestACIRActivity.start(loader.context, keyword, index, TestACIRActivity.changeOperation);
             ((Activity) loader.context).finish();
         } else {
             DialogHelper.postToast(loader.context, bean.getRespMsg(), Toast.LENGTH_SHORT);
         }
    }

}
