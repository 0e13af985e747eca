/*
 * Handles a row click in a brand dialog opened by RemoteBoxIrFragment. Rows are matched by
 * position to modelItems, and the position one past the last brand item is treated as an extra
 * row. That extra row opens ChooseBrandActivity with a TV brand, and any other row binds the
 * owner's IR remote to the chosen device's remote and reloads the owner.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.Brand;
import com.hzy.tvmao.view.activity.ChooseBrandActivity;
import com.seldeno.app.gionee.R;

import java.util.List;

class BrandDialogItemListener implements AdapterView.OnItemClickListener {

    final RemoteBoxIrFragment owner;
    final List brandItems;
    final List modelItems;
    final Dialog dialog;

    BrandDialogItemListener(RemoteBoxIrFragment owner, List brandItems, List modelItems, Dialog dialog) {
        this.owner = owner;
        this.brandItems = brandItems;
        this.modelItems = modelItems;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the extra last row opens the TV brand chooser
        if (position == this.brandItems.size()) {
            this.dialog.dismiss();
            // A Brand is built in place with the localized TV name and type 2, then passed as an
            // extra together with the remote_bind_tv flag.
            Brand tvBrand = new Brand();
            tvBrand.name = TmApp.getInstance().getResources().getString(R.string.content_text_tv);
            tvBrand.type = 2;
            Intent brandIntent = new Intent(owner.getActivity(), ChooseBrandActivity.class);
            brandIntent.putExtra("brand", tvBrand);
            brandIntent.putExtra("remote_bind_tv", true);
            this.owner.startActivity(brandIntent);
            return;
        }
        // modelItems is indexed by the same positions as the brand rows, so it needs at least as
        // many entries as brandItems.
        Device cm = (Device) this.modelItems.get(position);
        IrController.getInstance().bindRemoteLink(this.owner.irRemote, cm.findRemote());
        // The owner reloads with the new link before the dialog is dismissed.
        this.owner.loadData();
        this.dialog.dismiss();
    }
}
