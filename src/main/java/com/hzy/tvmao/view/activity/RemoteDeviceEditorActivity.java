/*
 * Builds one editable row per saved remote taken from IrController and wires each row's name
 * field, tap and delete listeners. On back it writes every collected rename and broadcasts a
 * device change. container comes from initView, so initView must run before both initListeners and
 * initData.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the user's remotes: one row per remote with its name and a delete button that shows when
 * the row is tapped. Renamed remotes collect in deviceList and are saved on leaving.
 */
public class RemoteDeviceEditorActivity extends BaseActivity {

    ViewGroup container;
    /**
     * Read only in handleBack, where it can raise DEVICE_CHANGED even when no remote was renamed.
     */
    boolean remoteChanged;
    List<Device> deviceList = new ArrayList<Device>();
    /**
     * Holds every inflated row in remote-list order, so clearEditFocus can reset them without
     * walking the container's children.
     */
    private List<RelativeLayout> rows = new ArrayList<RelativeLayout>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_device_editor);
    }

    @Override
    public void initView() {
        setActionBarTitle(getString(R.string.text_remote_editor));
        container = (ViewGroup) findViewById(R.id.remoter_editor_container);
    }

    @Override
    public void initListeners() {
        container.setOnTouchListener(new RemoteEditorTouchListener(this));
        findViewById(R.id.remoter_editor_vibrator).setOnClickListener(new RemoteEditorVibratorClickListener(this));
    }

    @Override
    public void initData() {
        List<Device> remotes = IrController.getInstance().getRemoteList();
        // A null list, like an empty one, leaves the container with no rows.
        if (remotes == null) {
            return;
        }
        for (Device item : remotes) {
            // Inflated against container for its layout params but not attached; addView below
            // attaches it.
            RelativeLayout row = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_remote_editor_item,
                    container, false);
            EditText nameEdit = (EditText) row.findViewById(R.id.remoter_editor_name);
            View deleteButton = row.findViewById(R.id.remoter_editor_delete);
            // The field starts with the value of getDeviceId().
            nameEdit.setText(item.getDeviceId());
            nameEdit.addTextChangedListener(new RemoteNameTextWatcher(this, item));
            // Both the text field and the row itself get a focus listener, so a tap on either
            // selects the row.
            nameEdit.setOnClickListener(new RemoteEditorFocusClickListener(this, deleteButton, row));
            row.setOnClickListener(new RemoteEditorFocusClickListener(this, deleteButton, row));
            deleteButton.setOnClickListener(new RemoteButtonDeleteClickListener(this, row, item));
            rows.add(row);
            container.addView(row);
        }
    }

    /**
     * Resets every row to unselected by hiding its delete button and clearing its background
     * drawable.
     */
    void clearEditFocus() {
        for (RelativeLayout row : rows) {
            row.findViewById(R.id.remoter_editor_delete).setVisibility(View.GONE);
            row.setBackgroundDrawable(null);
        }
    }

    @Override
    protected boolean handleBack() {
        // Renamed remotes are written when the editor is left.
        for (Device item : deviceList) {
            // Passes the device id as the first argument and the type as the second.
            IrController.getInstance().renameRemote(item.getDeviceId(), item.getType());
        }
        // DEVICE_CHANGED is dispatched once if any rename was collected or remoteChanged is set;
        // with neither, nothing is sent.
        if (remoteChanged || !deviceList.isEmpty()) {
            NotificationCenter.getInstance().dispatchType(NotificationType.DEVICE_CHANGED);
        }
        return false;
    }
}
