/*
 * Shows an untitled dialog 90% of the screen width and, as soon as it is created, starts an
 * upgrade check. The check's result goes to UpdateCheckCallback, which holds this dialog and
 * dismisses it when the check ends.
 */
package com.hzy.tvmao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.hzy.tvmao.utils.navigation.UpgradeChecker;
import com.seldeno.app.gionee.R;

public class CheckUpdateDialog extends Dialog {

    private Context context;

    public CheckUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_check_update);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives a 972 px dialog.
        lp.width = (int) (0.9 * dm.widthPixels);
        getWindow().setAttributes(lp);

        UpgradeChecker.getInstance().checkUpgrade(context, new UpdateCheckCallback(this));
    }
}
