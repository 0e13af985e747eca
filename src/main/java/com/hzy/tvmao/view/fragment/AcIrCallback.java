/*
 * Handles the reply to the device type 5 code request that ChooseBrandFragment.searchOnline sends.
 * The progress dialog that searchOnline opened is closed first on either outcome. On success the
 * brand is recorded in the BrandInfoBean singleton, the returned codes go into the static
 * IrDataCache.irDataList, and TestACIRActivity opens to test them. On failure the server's message
 * is shown as a short toast.
 */
package com.hzy.tvmao.view.fragment;

import android.widget.Toast;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.TestACIRActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

import java.util.ArrayList;

class AcIrCallback implements ControlCallback {

    final String brandName;
    /**
     * searchOnline passes the brand id here, so this holds a brand id rather than a list position.
     */
    final int brandPosition;
    final ChooseBrandFragment fragment;

    AcIrCallback(ChooseBrandFragment fragment, String brandName, int brandPosition) {
        this.fragment = fragment;
        this.brandName = brandName;
        this.brandPosition = brandPosition;
    }
    @Override
    public void onResponse(ControlResponseBean bean) {
        DialogHelper.dismissProgressDialog(fragment.progressDialog);
        if (bean.isOk()) {
            // The remote list argument is null; the returned codes are kept in IrDataCache on the
            // next step instead.
            BrandInfoBean.getInstance().setTVData(5, brandName, brandPosition, null);
            IrDataCache.irDataList = (ArrayList<IrData>) ((IrDataList) bean.getData())
                    .getIrDataList();
            TestACIRActivity.start(fragment.getActivity(), brandName, brandPosition, TestACIRActivity.addOperation);
        } else {
            DialogHelper.postToast(fragment.getActivity(), bean.getRespMsg(),
                    Toast.LENGTH_SHORT);
        }
    }
}
