/*
 * Runs the remote-selection requests behind one progress dialog. Each load method shows the
 * dialog, starts an asynchronous request and passes a callback holding this loader. The callback
 * hides the dialog and continues the flow through the package-visible context, the session field
 * and openTestDevice. The context must be an Activity, because the success paths cast it and
 * finish it.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.hzy.tvmao.control.AcMatchCodeControl;
import com.hzy.tvmao.control.AreaController;
import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.TestDeviceIRActivityV2;
import com.hzy.tvmao.view.remote.RemoteMatchSession;

/**
 * 查询控制器.
 */
public class RemoteSelectLoader {

    Context context;

    protected RemoteMatchSession remoteFragment;

    private ProgressDialog progressDialog;

    protected ControlRequest controlApi;

    private AcMatchCodeControl acControlApi;

    /**
     * The dialog and both request clients are created once and reused by every load call.
     */
    public RemoteSelectLoader(Context context) {
        this.context = context;

        progressDialog = DialogHelper.createProgressDialog(this.context);

        controlApi = new ControlRequest();

        acControlApi = new AcMatchCodeControl();
    }

    public void loadAcIrData(int brandId, final String remoteName) {
        showProgress();

        // Empties the shared cache so it holds only this fetch's result. AcIrDataCallback refills
        // it on success, and after a failure it stays empty.
        IrDataCache.irDataList.clear();

        // Subtype and area are fixed at 0, and the brand id is also the index handed to the AC
        // test screen.
        final int type = 5;// 空调类型
        final int subtype = 0;
        final int areaId = 0;
        final int index = brandId;

        acControlApi.fetchAcRemotes(type, brandId, subtype, areaId,
                new AcIrDataCallback(this, remoteName, index));
    }

    public void loadRemotes(int type, int brandId, int subtype, int areaId) {
        showProgress();
        controlApi.fetchRemotes(type, brandId, subtype, areaId, new RemoteListCallback(this));
    }

    public void loadBrands() {
        showProgress();
        new AreaController().fetchBrands(new RemoteListCallback2(this));
    }

    /**
     * Opens the device test screen in update-or-add mode, then finishes the current activity.
     */
    final void openTestDevice() {
        Bundle bundle = new Bundle();
        bundle.putInt("device_update_or_add", TestDeviceIRActivityV2.MODE_UPDATE_OR_ADD);
        AppStackManager.getInstance().startActivity(context, TestDeviceIRActivityV2.class, bundle);
        ((Activity) context).finish();
    }

    protected void showProgress() {
        progressDialog.show();
    }

    /**
     * The isShowing check avoids dismissing a dialog that is not shown.
     */
    protected void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
