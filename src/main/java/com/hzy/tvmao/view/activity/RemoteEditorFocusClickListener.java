/*
 * Selects one remote row in the editor. The activity first clears the current edit focus, then the
 * row's extra view is shown and its layout gets the selected background. This order means the new
 * selection is applied after the old one is reset.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.seldeno.app.gionee.R;

class RemoteEditorFocusClickListener implements View.OnClickListener {
    final RemoteDeviceEditorActivity activity;
    final View view;
    final RelativeLayout layout;

    RemoteEditorFocusClickListener(RemoteDeviceEditorActivity activity, View view,
            RelativeLayout layout) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onClick(View clickedView) {
        activity.clearEditFocus();
        view.setVisibility(View.VISIBLE);
        layout.setBackgroundResource(R.drawable.remoter_editor_selected);
    }
}
