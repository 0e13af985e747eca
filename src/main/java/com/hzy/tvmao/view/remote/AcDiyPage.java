/*
 * Keeps a grid of air-conditioner states saved for the current panel, loaded through LineupDao by
 * panelType. The items field holds the loaded list and backs both StateGridAdapter and the click
 * listeners, so a grid position indexes the same entry in each. A tap applies a saved state to
 * acManager and notifies the callback. A long press opens an options sheet that leads to the edit
 * or delete dialog. refreshState opens the same edit dialog to save the current state as a new
 * entry. Every dialog that changes storage ends by calling refreshList, which reloads the rows and
 * the adapter.
 */
package com.hzy.tvmao.view.remote;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.model.db.bean.AcDiyState;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 空调自定义模式页：保存、切换、重命名和删除本地模式
 */
public class AcDiyPage extends ACPanel {
    /**
     * Switched between CONTENT and EMPTY by refreshList, depending on whether any saved states
     * were found.
     */
    private MultiStateView stateView;

    private GridView       gridView;
    private StateGridAdapter adapter;
    /**
     * The list last read from LineupDao, which may be null. It is passed as-is to the adapter, so
     * the listeners' items.get(position) matches what the grid shows.
     */
    List<AcDiyState> items;

    /**
     * Renders each saved state as a grid cell showing its name and its state text. A null list
     * counts as zero items.
     */
    private class StateGridAdapter extends BaseAdapter {

        private List<AcDiyState> states;

        /**
         * Replaces the backing list and triggers a redraw. It is called by refreshList after every
         * reload.
         */
        public void setStates(List<AcDiyState> states) {
            this.states = states;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return states == null ? 0 : states.size();
        }

        /**
         * Returns the position rather than the AcDiyState. Callers look the state up in items
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the grid recycles a cell and inflates the item layout only when
         * none is supplied.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ViewUtils.inflateLayoutInGroup(R.layout.adapter_ac_diy_grid_item, parent);
            }

            TextView name = (TextView) ViewUtils.findCachedView(convertView, R.id.ac_diy_name);
            TextView info = (TextView) ViewUtils.findCachedView(convertView, R.id.ac_diy_stateinfo);
            AcDiyState acDiyState = states.get(position);
            name.setText(acDiyState.getName());
            info.setText(acDiyState.getStateInfo());

            return convertView;
        }
    }

    /**
     * 名称为空时禁用确定按钮
     */
    private class StateNameWatcher implements TextWatcher {
        private final TextView tvOk;

        StateNameWatcher(TextView tvOk) {
            this.tvOk = tvOk;
        }

        /**
         * Trims the text before the check, so a name made only of spaces, such as "  ", trims to
         * "" and keeps the OK button disabled.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                tvOk.setEnabled(false);
            } else {
                tvOk.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * refreshList uses adapter and stateView, so bindViews must already have set them when this
     * runs.
     */
    public AcDiyPage(KKACManagerV2 acManager, int panelType, Context context, StateCallback callback) {
        super(acManager, panelType, context, callback);
        refreshList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_ac_diystate;
    }

    /**
     * Does nothing when acManager has no current state. Otherwise it fills a new entry with this
     * panel's id, the display text of the current state and a generated name, then opens the edit
     * dialog in new-save mode.
     */
    @Override
    public void refreshState() {
        if (acManager.getAcStateV2() != null){
            AcDiyState state = new AcDiyState();
            state.setDeviceId(panelType);
            state.setStateInfo(acManager.stateToTextDisplay());
            String name = state.generateName(acManager);
            state.setName(name);
            showEditDialog(state, true);
        }
    }

    @Override
    public void bindViews() {
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
        gridView = (GridView) stateView.findViewById(R.id.ac_diy_grid);
        adapter = new StateGridAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * Reads the rows stored under panelType and hands the same list to the adapter.
     */
    final void refreshList() {
        items  = LineupDao.getInstance().findByDeviceId(panelType);
        adapter.setStates(items);
        // A null or empty result shows the EMPTY view, and at least one row shows CONTENT.
        if (items != null && items.size() > 0){
            stateView.setViewState(com.hzy.tvmao.view.widget.MultiStateView.ViewState.CONTENT);
        }else {
            stateView.setViewState(com.hzy.tvmao.view.widget.MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void bindListeners() {
        // Returning true consumes the long press, so the regular item click does not also fire.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AcDiyState acDiyState = items.get(position);
                showOptionsDialog(acDiyState);
                return true;
            }
        });

        // Applying a saved state needs a current AC state. Without one, a tap does nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AcDiyState acDiyState = items.get(position);
                if (acManager.getAcStateV2() != null) {
                    // Reads element 2 of the saved state list as the mode key and checks it
                    // against the modes this AC supports before applying anything.
                    int modelKey = acDiyState.getStateList().get(2);
                    boolean containsTargetModel = acManager.isContainsTargetModel(modelKey);
                    if(!containsTargetModel) {
                        DialogHelper.showToast("该空调不支持这个模式");
                    } else {
                        DialogHelper.showToast("切换至"+acDiyState.getName()+"模式");
                        acManager.diyStateToACState(acDiyState.getStateList());
                        // After the saved values are copied into acManager, the callback is told
                        // to load and retry, so the panel can pick up the new state.
                        if (callback != null) {
                            callback.onLoadState(true, false);
                            callback.onRetry();
                        }
                    }
                }
            }
        });
    }


    /**
     * 显示保存本地模式的dialog
     */
    private void showEditDialog(final AcDiyState state, final boolean forNewSave) {
        // Serves both the new-save and the rename flows. forNewSave decides how the fields start
        // and whether OK inserts or updates.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        final View contentView = DensityUtils.inflateLayoutWithContext(R.layout.view_ac_diy_add, context);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.ac_diy_save_title);
        final EditText edName = (EditText) contentView.findViewById(R.id.ac_diy_save_name);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.ac_diy_save_cancle);
        final TextView tvOk = (TextView) contentView.findViewById(R.id.ac_diy_save_ok);
        final TextView tvStateName = (TextView) contentView.findViewById(R.id.ac_diy_state_name);

        // In new-save mode the name field starts empty with OK disabled, so the user must type a
        // name. In edit mode it starts with the current name, the cursor at its end and OK
        // enabled.
        if (forNewSave) {
            edName.setText("");
            tvOk.setEnabled(false);
        } else {
            edName.setText(state.getName());
            edName.setSelection(state.getName().length());
            tvStateName.setText(state.getStateInfo());
            tvOk.setEnabled(true);
        }

        tvStateName.setText(state.getStateInfo());

        // Hides the keyboard when the dialog appears, so it opens showing only its buttons.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideSoftInput(context, contentView);
                dialog.dismiss();
            }
        });

        // The text is used untrimmed. The duplicate check and the stored name both see any
        // surrounding spaces.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check name
                String stateName = edName.getText().toString();
                //判断名字是否重复
                if (isNameDuplicate(stateName, state)) {
                    // Leaves the dialog open so the user can change the name.
                    DialogHelper.showToast("该名称已存在，请重新输入");
                    return;
                }

                // A new entry is inserted only if acManager still has a current state. Otherwise
                // nothing is stored, but the list is still reloaded and the dialog closed.
                if (forNewSave) {
                    if (acManager.getAcStateV2() != null) {
                        state.renameState(stateName);
                        LineupDao.getInstance().insert(panelType, state);
                    }
                } else {
                    // Writes to storage only when the name actually changed. Confirming an
                    // unchanged name just closes the dialog.
                    if (!state.getName().equals(stateName)){
                        state.renameState(stateName);
                        LineupDao.getInstance().updateById(state);
                    }
                }
                // Reloads from storage instead of patching items, so inserted rows and renamed
                // rows appear in the order the DAO returns.
                refreshList();
                AppUtils.hideSoftInput(context, contentView);
                dialog.dismiss();
            }
        });

        edName.addTextChangedListener(new StateNameWatcher(tvOk));
        dialog.setContentView(contentView);

        //adjust with
        int width = AppUtils.getScreenSize()[0];
        // Stretches the dialog window to the full screen width and anchors it at the bottom as a
        // sheet. The same sizing is repeated in the other two dialogs.
        ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 判断名字是否与其他模式重复
     */
    private boolean isNameDuplicate(String stateName, AcDiyState state) {
        // Matching is exact and case-sensitive. An entry with the same id as state is skipped, so
        // renaming an entry to its own name passes. For example, with "Sleep" stored under id 3,
        // editing id 3 to "Sleep" returns false, while editing id 5 to "Sleep" returns true.
        if (items != null && items.size() > 0) {
            for (AcDiyState as : items) {
                if (as.getName().equals(stateName)) {
                    if (state.getId() != as.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 长按模式时显示编辑/删除选项
     */
    private void showOptionsDialog(final AcDiyState state) {
        // A small action sheet titled with the state's name. Each action closes the sheet before
        // opening the next dialog, so only one is on screen at a time.
        final Dialog dialog = new Dialog(context, R.style.base_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        View contentView = DensityUtils.inflateLayoutWithContext(R.layout.dialog_ac_diy_op, context);

        TextView tvName = (TextView) contentView.findViewById(R.id.ac_diy_op_name);
        TextView tvEdit = (TextView) contentView.findViewById(R.id.ac_diy_op_edit);
        TextView tvDel = (TextView) contentView.findViewById(R.id.ac_diy_op_del);

        tvName.setText(state.getName());

        // Opens the edit dialog with the existing entry, so OK follows the rename path.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showEditDialog(state, false);
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDeleteDialog(state);
            }
        });

        dialog.setContentView(contentView);

        int width = AppUtils.getScreenSize()[0];
        ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }


    /**
     * 删除模式前的确认对话框
     */
    final void showDeleteDialog(final AcDiyState state) {
        // Reuses a generic two-button confirm layout, replacing its title and OK label with delete
        // wording.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        View contentView = DensityUtils.inflateLayoutWithContext(R.layout.dialog_bind_stb, context);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.dialog_bind_stb_title);
        Button btnCancle = (Button) contentView.findViewById(R.id.dialog_bind_stb_cancle);
        Button btnOk = (Button) contentView.findViewById(R.id.dialog_bind_stb__ok);

        tvTitle.setText("确定要删除\"" + state.getName() + "模式\"吗？");
        btnOk.setText("删除");
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, passes the state and panelType to LineupDao.update, then
                // reloads so the grid and empty view show what is now stored.
                dialog.dismiss();
                LineupDao.getInstance().update(panelType, state);
                refreshList();
            }
        });

        dialog.setContentView(contentView);

        int width = AppUtils.getScreenSize()[0];
        ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
