/*
 * Static factory methods for the app's dialogs and toasts. Most builders inflate a layout with the
 * given context and wire its buttons to small listener classes in this package, each of which
 * dismisses the dialog before calling the caller's listener. They then size the window and show
 * it. Toasts are posted as ToastRunnable instances. Those runnables share the static currentToast,
 * so each new toast cancels the previous one. Progress dialogs follow a create-once, then show or
 * dismiss pattern.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppUtils;
import com.seldeno.app.gionee.R;

public class DialogHelper {

    private static boolean keyDismissEnabled = true;
    /**
     * The last toast shown through postToast. It is read and replaced by ToastRunnable, and it is
     * null until the first toast.
     */
    static Toast currentToast;

    // 点击返回键自动消失
    private static DialogInterface.OnKeyListener keyListener = new BackKeyListener();

    /**
     * Returns a fully configured but hidden progress dialog; callers then toggle it with
     * showProgressDialog and dismissProgressDialog.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.new_circle_progress);
        // A transparent window background lets only the custom layout's own drawing show.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Showing first runs the dialog's creation step, so the layout set next replaces the
        // content that step installs.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog_show);
        progressDialog.setCanceledOnTouchOutside(false);
        // The shared BackKeyListener lets the back key close it, while touches outside do not.
        progressDialog.setOnKeyListener(keyListener);

        // Hidden again before returning, so creating the dialog does not leave a spinner on
        // screen.
        progressDialog.dismiss();
        return progressDialog;

    }

    /**
     * Null-safe and idempotent: a null dialog, or one already showing, is left as is.
     */
    public static void showProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only when the dialog is currently showing, so a null dialog or a repeated call
     * does nothing.
     */
    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 两个按钮的dialog
    public static Dialog showTwoButtonDialog(Context context, CharSequence title, CharSequence content,
                                              View.OnClickListener okListener) {
        // Both button labels come from app string resources at call time.
        String next = TmApp.getInstance().getResources().getString(R.string.is_positive);
        String pre = TmApp.getInstance().getResources().getString(R.string.is_negative);
        // The empty middle label keeps the middle button unconfigured, and the null cancel
        // listener means a tap on the negative button or a cancel only closes the dialog.
        return buildCommonDialog(context, title, content, next, "", pre, okListener, null, null);
    }

    // 两个按钮的dialog，带取消的回调
    public static Dialog showThreeButtonDialog(Context context, CharSequence title, CharSequence content,
            View.OnClickListener next, View.OnClickListener preOnClickListener) {
        // Same as showTwoButtonDialog, but preOnClickListener runs both for the negative button
        // and for a cancel of the dialog.
        return buildCommonDialog(context, title, content,
                TmApp.getInstance().getResources().getString(R.string.is_positive), "",
                TmApp.getInstance().getResources().getString(R.string.is_negative), next, null, preOnClickListener);

    }

    /**
     * Builds and shows the shared centred dialog. An empty title or content hides that text view.
     * An empty next or pre label hides that button and adjusts the remaining one's margin. The
     * middle button is set up only when middle has text. The ok listener, the pre listener and a
     * cancel all dismiss before calling back, and a cancel calls back with the negative button as
     * the view.
     */
    public static Dialog buildCommonDialog(Context owner, CharSequence title, CharSequence content, String next,
            String middle, String pre, View.OnClickListener okListener, View.OnClickListener middleListener,
            View.OnClickListener preOnClickListener) {

        // The dialog's theme is dialog_common_transparent.
        Dialog dialogView = new Dialog(owner, R.style.dialog_common_transparent);

        View layout = ViewUtils.inflateLayoutWithContext(R.layout.dialog_view_common_base, owner);

        TextView textTitle = (TextView) layout.findViewById(R.id.dialog_view_common_title);
        TextView textContent = (TextView) layout.findViewById(R.id.dialog_view_common_context);
        Button buttonOk = (Button) layout.findViewById(R.id.dialog_view_common_ok);
        Button buttonMidden = (Button) layout.findViewById(R.id.dialog_view_common_mid);
        Button buttonPre = (Button) layout.findViewById(R.id.dialog_view_common_cancel);

        // TextUtils.isEmpty treats null and "" alike, so either hides the title.
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            textContent.setVisibility(View.GONE);
        } else {
            textContent.setText(content);
        }

        // The middle label, visibility and listener are touched only here; with no text, the
        // button keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(middle)) {
            buttonMidden.setVisibility(View.VISIBLE);
            buttonMidden.setText(middle);
            buttonMidden.setOnClickListener(middleListener);
        }

        if (!TextUtils.isEmpty(next)) {
            buttonOk.setText(next);
        } else {
            buttonOk.setVisibility(View.GONE);
            // The hidden ok button's layout params get a 10 dp left margin and are then applied to
            // the negative button, which is left as the only side button.
            final ViewGroup.LayoutParams params = buttonOk.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.leftMargin = DensityUtils.dp2px(10.0F);
            // The params object is the ok button's own LinearLayout params, now shared with
            // buttonPre.
            buttonPre.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(pre)) {
            buttonPre.setText(pre);
        } else {
            // With no negative label, the ok button gets a 10 dp right margin in its own params.
            buttonPre.setVisibility(View.GONE);
            final ViewGroup.LayoutParams params = buttonOk.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
            buttonOk.setLayoutParams(params);
        }

        // Both listeners close the dialog before the callback, and a null callback only closes it.
        buttonOk.setOnClickListener(new ConfirmClickListener(dialogView, okListener));
        buttonPre.setOnClickListener(new CancelClickListener(dialogView, preOnClickListener));
        // A back press or a cancel() call is routed to preOnClickListener as if the negative
        // button had been tapped.
        dialogView.setOnCancelListener(new CancelCallbackListener(preOnClickListener, buttonPre));
        dialogView.setContentView(layout);
        // The width is taken from the default display of the owner's window service.
        Display display = ((WindowManager) owner.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParam = dialogView.getWindow().getAttributes();
        // 90 percent of the display width: a 1080 px display gives a 972 px wide dialog.
        layoutParam.width = (int) (display.getWidth() * 0.9);
        dialogView.getWindow().setAttributes(layoutParam);

        // The dialog is shown before it is returned, so callers get a visible dialog they can
        // dismiss later.
        dialogView.show();

        return dialogView;

    }

    /**
     * Short toast through the shared postToast path, using the application context.
     */
    public static void showToast(String msg) {
        postToast(TmApp.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    // duration 显示时长
    public static void showToastWithDuration(String msg, int duration) {
        postToast(TmApp.getInstance(), msg, duration);
    }

    /**
     * Resource-based toasts use LENGTH_LONG, unlike showToast.
     */
    public static void showToastResource(int resId) {
        postToast(TmApp.getInstance(), TmApp.getInstance().getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * Every toast goes through UiHandler as a ToastRunnable, which swaps out currentToast when it
     * runs.
     */
    public static void postToast(final Context context, final String msg, final int duration) {
        UiHandler.post(new ToastRunnable(context, msg, duration));
    }

    /**
     * Builds, but does not show, a custom-view toast; only ToastRunnable calls it and then stores
     * and shows the result.
     */
    static Toast makeToast(Context context, String msg, int duration) {
        // The layout is inflated with the application context, while the Toast itself uses the
        // context that was passed in.
        LayoutInflater inflater = LayoutInflater.from(TmApp.getInstance());

        View toastview = inflater.inflate(R.layout.dialog_toast_view, null);
        TextView textView = (TextView) toastview.findViewById(R.id.show_toast_title);
        textView.setText(msg);

        // The view set below replaces the standard toast view.
        Toast toast = new Toast(context);

        // 距离底部64dp
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(64.0F));
        toast.setDuration(duration);
        toast.setView(toastview);
        return toast;
    }

    // 提示屏幕的中央
    public static void showCenterToast(String msg) {
        // This path bypasses UiHandler and currentToast: it shows immediately on the calling
        // thread and is not cancelled by later toasts.
        LayoutInflater inflater = LayoutInflater.from(TmApp.getInstance());
        View toastview = inflater.inflate(R.layout.dialog_toast_view, null);
        TextView textView = (TextView) toastview.findViewById(R.id.show_toast_title);
        textView.setText(msg);

        // Centred with no offset and a short duration.
        Toast toast = new Toast(TmApp.getInstance());

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.setView(toastview);
        toast.show();

    }

    /**
     * 测试引导的提示框
     * 
     * @param context
     * @param has_checkbox 是否可取消
     * @param position
     */
    public static Dialog showGuideDialog(Context context, boolean has_checkbox, final int position) {
        // Cancelable only when has_checkbox is true, and it is never closed by an outside touch.
        // The confirm button reports position to analytics and then cancels.
        final Dialog locatedialog = new Dialog(context, R.style.CustomDialog);

        // When this is false, the back key cannot close the dialog, so only the confirm button
        // can.
        locatedialog.setCancelable(has_checkbox);
        locatedialog.setCanceledOnTouchOutside(false);

        View dialogView = ViewUtils.inflateLayoutWithContext(R.layout.dialog_test_guide, context);

        Button button = (Button) dialogView.findViewById(R.id.confirm_btn);

        locatedialog.setContentView(dialogView);
        // This centre gravity is overwritten after show by the BOTTOM value in the window
        // attributes.
        locatedialog.getWindow().setGravity(Gravity.CENTER);

        // The listener calls cancel rather than dismiss, so the dialog closes through the cancel
        // path.
        button.setOnClickListener(new GuideConfirmClickListener(position, locatedialog));

        // The window attributes are changed after show, so the final placement is bottom-aligned
        // and as wide as the display.
        locatedialog.show();
        Window dialogWindow = locatedialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // The width comes from the context's display metrics, not from AppUtils.getScreenSize as
        // in the other bottom dialogs.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(params);

        return locatedialog;
    }

    /**
     * 点击删除遥控提示的dialog
     * 
     * @param remote
     * @param context
     * @param onClickListener 删除后的回调事件
     */
    public static void showDeleteRemoteDialog(Device remote, final boolean checked, Context context,
            final View.OnClickListener onClickListener) {
        // Bottom sheet asking to delete a remote. Cancel only closes it. Confirm runs
        // DeleteRemoteClickListener, which deletes the remote, may rebind the TV wall and then
        // calls onClickListener.
        final Dialog deleteRemotedialog = new Dialog(context, R.style.base_dialog_style);

        deleteRemotedialog.setCancelable(true);
        deleteRemotedialog.setCanceledOnTouchOutside(false);

        View dialogView = ViewUtils.inflateLayoutWithContext(R.layout.dialog_remote_set_del, context);
        Button btnCancle = (Button) dialogView.findViewById(R.id.dialog_remote_del_cancle);
        Button btnSure = (Button) dialogView.findViewById(R.id.dialog_remote_del_ok);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_remote_set_title);

        // For a null remote the title keeps its layout text, and confirm then just closes the
        // dialog.
        if (remote != null) {
            textView.setText("确定要删除" + remote.getDeviceId() + "？");
        }

        // The cancel button's handler, DeleteRemoteCancelListener, gets only the dialog.
        btnCancle.setOnClickListener(new DeleteRemoteCancelListener(deleteRemotedialog));
        btnSure.setOnClickListener(
                new DeleteRemoteClickListener(deleteRemotedialog, remote, checked, onClickListener));

        deleteRemotedialog.setContentView(dialogView);

        // Index 0 of the returned screen size is used as the width, making the sheet span the
        // screen.
        int[] w_h = AppUtils.getScreenSize();
        int width = w_h[0];

        android.view.WindowManager.LayoutParams lp = deleteRemotedialog.getWindow().getAttributes();
        lp.width = width;// 设置宽度
        deleteRemotedialog.getWindow().setAttributes(lp);
        // Gravity is set before show, so the sheet appears at the bottom.
        deleteRemotedialog.getWindow().setGravity(Gravity.BOTTOM);

        deleteRemotedialog.show();
    }

    /**
     * 绑定机顶盒提示框
     * 
     * @param context
     */
    public static void showBindStbDialog(Context context) {
        // Bottom sheet asking the user to bind a set-top box. The OK button closes it and opens
        // the set-top box chooser.
        final Dialog bindStbdialog = new Dialog(context, R.style.base_dialog_style);

        bindStbdialog.setCancelable(true);
        bindStbdialog.setCanceledOnTouchOutside(false);

        View dialogView = ViewUtils.inflateLayoutWithContext(R.layout.dialog_bind_stb, context);
        Button btnCancle = (Button) dialogView.findViewById(R.id.dialog_bind_stb_cancle);
        Button btnOK = (Button) dialogView.findViewById(R.id.dialog_bind_stb__ok);

        btnCancle.setOnClickListener(new BindStbCancelListener(bindStbdialog));
        // The dialog's own context is used to start ChooseSTBActivity.
        btnOK.setOnClickListener(new ChooseStbClickListener(bindStbdialog, context));

        bindStbdialog.setContentView(dialogView);
        // The sheet spans the full screen width and sits at the bottom, the same layout as the
        // delete-remote sheet.
        int[] w_h = AppUtils.getScreenSize();
        int width = w_h[0];

        android.view.WindowManager.LayoutParams lp = bindStbdialog.getWindow().getAttributes();
        lp.width = width;
        bindStbdialog.getWindow().setAttributes(lp);
        bindStbdialog.getWindow().setGravity(Gravity.BOTTOM);

        bindStbdialog.show();
    }

    /**
     * 连接网络的提示框
     * 
     * @param context
     * @param onClickListener 取消的回调事件
     * @param okListener 确定的回调
     */
    public static void showConnectNetDialog(Context context, final View.OnClickListener onClickListener,
            final View.OnClickListener okListener) {
        // Bottom sheet asking whether to use the network, with a checkbox whose state is saved
        // when OK is pressed.
        final Dialog connectNetdialog = new Dialog(context, R.style.base_dialog_style);

        // Not cancelable, so the back key cannot close it and only one of the two buttons ends it.
        connectNetdialog.setCancelable(false);
        connectNetdialog.setCanceledOnTouchOutside(false);

        View dialogView = ViewUtils.inflateLayoutWithContext(R.layout.dialog_layout_connect_net, context);
        Button btnCancle = (Button) dialogView.findViewById(R.id.dialog_connect_net_cancle);
        Button btnOK = (Button) dialogView.findViewById(R.id.dialog_connect_net_ok);
        CheckBox connectNetCb = (CheckBox) dialogView.findViewById(R.id.dialog_connect_net_tip);

        // Cancel closes the sheet and then calls onClickListener if one was given.
        btnCancle.setOnClickListener(new DismissCallbackClickListener(connectNetdialog, onClickListener));
        // OK stores the checkbox state and calls okListener, but only when okListener is non-null.
        btnOK.setOnClickListener(new ConnectNetOkListener(connectNetdialog, okListener, connectNetCb));

        connectNetdialog.setContentView(dialogView);
        int[] w_h = AppUtils.getScreenSize();
        int width = w_h[0];

        android.view.WindowManager.LayoutParams lp = connectNetdialog.getWindow().getAttributes();
        lp.width = width;
        connectNetdialog.getWindow().setAttributes(lp);
        connectNetdialog.getWindow().setGravity(Gravity.BOTTOM);

        connectNetdialog.show();
    }

    /**
     * 底部的弹窗
     * 
     * @param context
     * @param title
     * @param content
     * @param confirmButtonTitle
     * @param okListener
     */
    public static void showBaseDialog(Context context, CharSequence title, CharSequence content, CharSequence confirmButtonTitle,
            View.OnClickListener okListener) {
        // The null cancel label leaves the cancel button with its layout text, and the null cancel
        // listener means it only closes the sheet.
        showBaseDialogWithButtons(context, title, content, confirmButtonTitle, null, okListener, null);
    }

    /**
     * 底部弹窗，带两个Button. 点击对话框以外区域不消失
     * 
     * @param context
     * @param title
     * @param content
     * @param okBtnTitle ok按钮的标题
     * @param cancleBtnTitle cancle按钮的标题
     * @param okListener ok按钮
     * @param cancleListener cancle按钮
     */
    public static void showBaseDialogWithButtons(Context context, CharSequence title, CharSequence content,
            CharSequence okBtnTitle, CharSequence cancleBtnTitle, final View.OnClickListener okListener,
            final View.OnClickListener cancleListener) {
        // Bottom sheet with a title, content and two buttons. Back can close it, and an outside
        // touch cannot.
        final Dialog locatedialog = new Dialog(context, R.style.base_dialog_style);

        // Back closes it without calling either listener, because no cancel listener is set.
        locatedialog.setCancelable(true);
        locatedialog.setCanceledOnTouchOutside(false);

        View dialogView = ViewUtils.inflateLayoutWithContext(R.layout.gn_base_dialog_layout, context);
        TextView textView = (TextView) dialogView.findViewById(R.id.base_dialog_title);
        TextView textView2 = (TextView) dialogView.findViewById(R.id.base_dialog_content);
        Button btnCancle = (Button) dialogView.findViewById(R.id.base_dialog_bt_cancle);
        Button btnOk = (Button) dialogView.findViewById(R.id.base_dialog_bt_ok);

        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setText(content);
            textView2.setVisibility(View.VISIBLE);
        }
        // An empty label keeps the layout's default button text instead of blanking it.
        if (!TextUtils.isEmpty(okBtnTitle)) {
            btnOk.setText(okBtnTitle);
        }
        // Same rule for the cancel button: null or empty keeps its default text.
        if (!TextUtils.isEmpty(cancleBtnTitle)) {
            btnCancle.setText(cancleBtnTitle);
        }

        // The OK and cancel handlers both take the caller's listener first and the dialog second.
        btnOk.setOnClickListener(new BaseDialogOkListener(okListener, locatedialog));
        btnCancle.setOnClickListener(new BaseDialogCancelListener(cancleListener, locatedialog));

        locatedialog.setContentView(dialogView);
        int[] w_h = AppUtils.getScreenSize();
        int width = w_h[0];

        // The sheet spans the full screen width and sits at the bottom, like the other bottom
        // dialogs.
        android.view.WindowManager.LayoutParams lp = locatedialog.getWindow().getAttributes();
        lp.width = width;// 设置宽度
        locatedialog.getWindow().setAttributes(lp);
        locatedialog.getWindow().setGravity(Gravity.BOTTOM);
        locatedialog.show();
    }

}
