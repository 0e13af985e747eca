/*
 * Stores a single remote picked from the search list, then returns to HomeActivity. When the reply
 * holds IrData, it is saved through IrController under the row's brand and model. The new id is
 * kept in ChooseBrandFragment.savedRemoteId, a REMOTE_ADDED notification is dispatched, and the id
 * is dropped from IrController's cache. The progress dialog is closed and HomeActivity is started
 * whatever the reply held.
 */
package com.hzy.tvmao.view.fragment;

import android.content.Intent;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.SearchDataList;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.HomeActivity;
import com.seldeno.app.data.IrData;

class RemoteSearchCallback implements ControlCallback {

    final SearchItemClickListener parentListener;
    final SearchDataList item;
    RemoteSearchCallback(SearchItemClickListener parentListener, SearchDataList item) {
        this.parentListener = parentListener;
        this.item = item;
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        // Anything other than IrData, including a failed reply, skips storing but still leads to
        // HomeActivity below.
        if (bean.getData() instanceof IrData) {
            if (parentListener.fragment.deviceType.type == 5) {
                // For device type 5 the stored equipment type comes from the IrData's own type: 1
                // becomes 51, 2 becomes 52, and any other value -1. Other device types store their
                // own type unchanged.
                int equipmentType = 0;
                if (((IrData) bean.getData()).type == 1) {
                    equipmentType = 51;
                } else if (((IrData) bean.getData()).type == 2) {
                    equipmentType = 52;
                } else {
                    equipmentType = -1;
                }

                parentListener.fragment.savedRemoteId = IrController
                        .getInstance()
                        .insertRemoteByPrefix(
                                (IrData) bean.getData(),
                                item.bname,
                                equipmentType,
                                item.brandId, item.mname);

            } else {
                parentListener.fragment.savedRemoteId = IrController
                        .getInstance().insertRemoteByPrefix(
                                (IrData) bean.getData(),
                                item.bname,
                                parentListener.fragment.deviceType.type,
                                item.brandId,
                                item.mname);
            }
            // Dispatched before the cache removal and before HomeActivity starts.
            NotificationCenter.getInstance().dispatchType(
                    NotificationType.REMOTE_ADDED);

            // An id above -1 is taken as a successful insert, and the freshly stored entry is
            // removed from IrController's cache.
            if (parentListener.fragment.savedRemoteId > -1) {
                IrController.getInstance().removeFromCache(
                        parentListener.fragment.savedRemoteId);
            }
        }
        DialogHelper.dismissProgressDialog(parentListener.fragment.progressDialog);
        if (parentListener.fragment.deviceType.type == 5 && bean.getData() instanceof IrData) {
            if (((IrData) bean.getData()).type != 1) {
                if (((IrData) bean.getData()).type == 2) {

                }
            }
        }
        Intent intent2 = new Intent(parentListener.fragment.getActivity(), HomeActivity.class);
        parentListener.fragment.startActivity(intent2);
    }
}
