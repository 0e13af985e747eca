/*
 * Backs the SLR screen's key list. setKeys replaces the list and refreshes the view. Each row
 * shows the key's fname on a plain rectangular button, and a click tests that key through
 * SlrKeyItemClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

class SlrKeyListAdapter extends BaseAdapter {
    private List<IrKey> keys;
    final ChooseSLRBrokenKeyActivity activity;

    SlrKeyListAdapter(ChooseSLRBrokenKeyActivity chooseSLRBrokenKeyActivity) {
        this.activity = chooseSLRBrokenKeyActivity;
    }

    public void setKeys(List<IrKey> list) {
        this.keys = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set yet, the list is shown as empty rather than raising an error.
        return this.keys == null ? 0 : this.keys.size();
    }

    @Override
    public Object getItem(int i) {
        return this.keys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IrKey irKey = this.keys.get(i);
        if (view == null) {
            // Recycled rows skip inflation; only new rows are inflated.
            view = ViewUtils.inflateLayoutInGroup(R.layout.layout_remoter_rect_btn, viewGroup);
        }
        TouchTextView touchTextView = (TouchTextView) ViewUtils.findCachedView(view, R.id.remoter_common_rectbtn);
        touchTextView.setText(irKey.fname);
        touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect);
        // A fresh listener is set on every bind, so a recycled row tests the key it now shows, not
        // the one it showed before.
        touchTextView.setOnClickListener(new SlrKeyItemClickListener(this, irKey));
        return touchTextView;
    }
}
