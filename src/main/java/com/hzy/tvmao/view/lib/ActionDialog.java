/*
 * Shows a column of option buttons above a cancel button in a title-less dialog pinned full-width
 * to the bottom of the window. The Builder keeps the cancel title, the option labels and the
 * cancelable flag in an arguments Bundle, and keeps the listener apart; build() creates the
 * fragment and shows it at once. An option tap clears the cancelled flag before dismissing, so the
 * single dismissal callback can tell an option from any other way of closing.
 */
package com.hzy.tvmao.view.lib;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A sheet of options at the bottom of the screen with a cancel button under them. Built with
 * create(context, fragmentManager).setMessage(cancel title).setItems(...).setCancelable(...)
 * .setListener(...).build(), which shows it.
 */
public class ActionDialog extends DialogFragment {

    private static final String TAG = "ActionDialog";
    private static final String ARG_CANCEL = "cancel_title";
    private static final String ARG_ITEMS = "items";
    private static final String ARG_CANCELABLE = "cancelable";

    /**
     * Held only in this field and not in the arguments, so an instance the system rebuilds from
     * its arguments has no listener; both callbacks check for null.
     */
    private ActionDialogListener listener;
    /**
     * Starts true and is cleared only by an option tap, so the cancel button, the back key and an
     * outside touch all reach onSelectionDismissed with true.
     */
    private boolean cancelled = true;

    public static Builder create(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null array, as when setItems was never called, leaves only the cancel button.
        String[] items = args.getStringArray(ARG_ITEMS);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                Button button = new Button(context);
                button.setText(items[i]);
                // A final copy of the loop index for the click handler; tapping the third option
                // reports 2.
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Must be set before dismiss() so that onDismiss, which reads it, reports
                        // the sheet as not cancelled.
                        cancelled = false;
                        dismiss();
                        if (listener != null) {
                            listener.onOptionChosen(ActionDialog.this, index);
                        }
                    }
                });
                root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Button cancel = new Button(context);
        cancel.setText(args.getString(ARG_CANCEL));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves cancelled at true, so the listener hears only onSelectionDismissed with
                // true.
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // An unset flag counts as true; false blocks outside touches here and the back key through
        // setCancelable below.
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE, true));
        setCancelable(args.getBoolean(ARG_CANCELABLE, true));
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with a match-parent width turns the window into a sheet along the
            // bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSelectionDismissed(this, cancelled);
        }
    }

    /** Closes the sheet if it is showing through the given manager. */
    public void dismiss(FragmentManager fragmentManager) {
        // Applies a show() still queued in the manager, so isAdded is true for a sheet built just
        // before; dismissAllowingStateLoss then closes it even after the activity state was saved.
        fragmentManager.executePendingTransactions();
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private ActionDialogListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            args.putString(ARG_CANCEL, context.getString(android.R.string.cancel));
        }

        /**
         * Despite its name this sets only the text of the cancel button, which otherwise is the
         * platform's cancel text.
         */
        public Builder setMessage(String cancelTitle) {
            args.putString(ARG_CANCEL, cancelTitle);
            return this;
        }

        public Builder setItems(String... items) {
            args.putStringArray(ARG_ITEMS, items);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            args.putBoolean(ARG_CANCELABLE, cancelable);
            return this;
        }

        public Builder setListener(ActionDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /** Makes the sheet and shows it. */
        public ActionDialog build() {
            ActionDialog dialog = new ActionDialog();
            dialog.setArguments(args);
            dialog.listener = listener;
            // Shown under TAG right away, so the returned dialog has already been handed to the
            // manager.
            dialog.show(fragmentManager, TAG);
            return dialog;
        }
    }
}
