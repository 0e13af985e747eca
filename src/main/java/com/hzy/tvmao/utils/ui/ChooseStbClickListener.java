/*
 * Positive button handler of the bind-set-top-box dialog. It closes the dialog and opens
 * ChooseSTBActivity with a BrandBean that describes the generic set-top-box category.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.BrandBean;
import com.hzy.tvmao.view.activity.ChooseSTBActivity;
import com.seldeno.app.gionee.R;

final class ChooseStbClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    ChooseStbClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity starts, so it is not left open behind the
        // new screen.
        dialog.dismiss();
        // The bean's name comes from the app's content_text_settopbox string resource.
        BrandBean brand = new BrandBean();
        brand.name = TmApp.getInstance().getResources().getString(R.string.content_text_settopbox);
        // The bean is given type 1.
        brand.type = 1;
        // 进入机顶盒选择页
        Intent intent = new Intent(context, ChooseSTBActivity.class);
        // ChooseSTBActivity receives the bean under the "brand" key.
        intent.putExtra("brand", brand);
        // Started from the context the dialog was built with.
        context.startActivity(intent);
    }
}
