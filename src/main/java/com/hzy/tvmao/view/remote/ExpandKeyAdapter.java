/*
 * Adapter for the air conditioner's extra keys. Each row is a button labelled with the key name,
 * plus a state text, styled from what panel.acManager reports for that key. Every bind attaches a
 * fresh ExpandKeyClickListener for that row's key. The listener switches the key's state and calls
 * notifyDataSetChanged so that getView restyles every row. describeSupportedModes builds the toast
 * text for keys that cannot be used in the current mode.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

class ExpandKeyAdapter extends BaseAdapter{

    final AcRemotePage panel;

    private List<IrData.IrKey> expandKeys;

    ExpandKeyAdapter(AcRemotePage panel) {
        this.panel = panel;
    }

    /**
     * Replacing the list redraws at once. A null list is allowed, and getCount then reports zero
     * rows.
     */
    public void setExpandKeys(List<IrData.IrKey> expandKeys) {
        this.expandKeys = expandKeys;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return expandKeys == null ? 0 : expandKeys.size();
    }

    @Override
    public Object getItem(int position) {
        return expandKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IrData.IrKey expandKey = expandKeys.get(position);

        // Recycled rows are reused; only a missing row is inflated into the parent.
        View cv = convertView;
        if (cv == null) {
            cv = ViewUtils.inflateLayoutInGroup(R.layout.layout_remote_ac_rec_btn, parent);
        }

        TouchTextView btn = (TouchTextView) ViewUtils.findCachedView(cv, R.id.remoter_ac_rectbtn);
        btn.setText(expandKey.fname);

        TextView keyState = (TextView) ViewUtils.findCachedView(cv, R.id.remoter_ac_btn_state);

        // 设置keybtn 和 keystate
        boolean keyCanUse = panel.acManager.isExpandCanUse(expandKey.fid);
        // A key that cannot be used gets the plain background and an empty state text, whatever
        // its stored state is.
        if (!keyCanUse) {
            // 不可用状态
            btn.setBackgroundResource(R.drawable.remote_bt_bg_rect);
            keyState.setText("");
        } else {
            // 可用状态
            boolean isDefBlueColor = true;
            updateKeyState(expandKey.fid, btn, keyState, isDefBlueColor);
        }

        // 设置点击事件
        btn.setOnClickListener(new ExpandKeyClickListener(this,expandKey));

        return cv;
    }

    /**
     * Returns 不支持使用 when the key has no mode list or an empty one. Otherwise it joins the mode
     * labels with 、 and trims the last separator, so modes [0, 2] give 只能在制冷、自动模式下使用.
     */
    String describeSupportedModes(int keyId) {
        List<Integer> expandKeySupportModel = panel.acManager.getExpandKeySupportModel(keyId);
        String result = "不支持使用";
        if (expandKeySupportModel != null && expandKeySupportModel.size() != 0) {
            StringBuffer sbf = new StringBuffer("只能在");
            for (int model :
                    expandKeySupportModel) {
                // Mode numbers 0–4 map to the cooling, heating, auto, fan and dry labels; any
                // other number adds nothing.
                if (model == 0)
                    sbf.append("制冷").append("、");
                if (model == 1)
                    sbf.append("制热").append("、");
                if (model == 2)
                    sbf.append("自动").append("、");
                if (model == 3)
                    sbf.append("送风").append("、");
                if (model == 4)
                    sbf.append("除湿").append("、");
            }
            // Cuts at the last 、 to remove the separator the loop added after the final label.
            sbf = new StringBuffer(sbf.substring(0, sbf.lastIndexOf("、")));
            sbf.append("模式下使用");
            result = sbf.toString();
        }
        return result;
    }

    /**
     * The branches are checked in order: single-use keys first, then keys that can be switched
     * off, then keys that stay on.
     */
    private void updateKeyState(int keyId, TouchTextView btn, TextView keyState, boolean isDefBlueColor) {
        if (panel.acManager.isSingleStateKey(keyId)) {
            // 单次使用的，就没有关闭的状态
            keyState.setText("");
            btn.setBackgroundResource(R.drawable.remote_bt_bg_rect);
        } else if (panel.acManager.isExpandKeyCanClose(keyId)) {
            int stau = panel.acManager.getExpandKeyState(keyId);
            // State 0 shows as off. Any other value shows as on with the blue background.
            if (stau == 0) {
                // 关闭状态
                keyState.setText("");
                btn.setBackgroundResource(R.drawable.remote_bt_bg_rect);
            } else {
                // 打开状态:两种情况
                // 1.按下一次就打开,再按就是关闭,
                // 2.阀值增加到高位,再按会重新循环到最低，如:小->中->大->关
                if (panel.acManager.isManyStateKey(keyId)) {
                    // Multi-level keys show their level number, so state 2 shows "2". Two-state
                    // keys show no text.
                    keyState.setText(stau + "");
                } else {
                    keyState.setText("");
                }
                btn.setBackgroundResource(R.drawable.remote_bt_blue_bg);
            }
        } else {
            // 只有打开状态，而且不是单次
            keyState.setText(panel.acManager.getExpandKeyState(keyId) + "");
            btn.setBackgroundResource(R.drawable.remote_bt_blue_bg);
        }
    }
}
