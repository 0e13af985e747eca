/*
 * Backs the STB screen's key list. setKeys replaces the list and refreshes the view. Each row
 * shows the key's fname, with a red, green, blue or yellow background chosen from its fkey, and a
 * click tests that key through StbColoredKeyItemClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

class StbColoredKeyListAdapter extends BaseAdapter {
    private List<IrKey> keys;
    final ChooseSTBBrokenKeyActivity activity;

    StbColoredKeyListAdapter(ChooseSTBBrokenKeyActivity chooseSTBBrokenKeyActivity) {
        this.activity = chooseSTBBrokenKeyActivity;
    }

    public void setKeys(List<IrKey> list) {
        this.keys = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set yet, the list is shown as empty.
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
            // Only new rows are inflated; recycled rows are rebound in place.
            view = ViewUtils.inflateLayoutInGroup(R.layout.layout_remoter_rect_btn, viewGroup);
        }
        TouchTextView touchTextView = (TouchTextView) ViewUtils.findCachedView(view, R.id.remoter_common_rectbtn);
        touchTextView.setText(irKey.fname);
        // The checks run in order and the first substring match wins. An fkey containing both
        // "red" and "blue" gets the red background, and one with no color word gets the plain one.
        if (StringUtils.contains(irKey.fkey, "red")) {
            touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect_red);
        } else if (StringUtils.contains(irKey.fkey, "green")) {
            touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect_green);
        } else if (StringUtils.contains(irKey.fkey, "blue")) {
            touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect_blue);
        } else if (StringUtils.contains(irKey.fkey, "yellow")) {
            touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect_yellow);
        } else {
            touchTextView.setBackgroundResource(R.drawable.remote_bt_bg_rect);
        }
        // A fresh listener on every bind makes a recycled row test the key it now shows.
        touchTextView.setOnClickListener(new StbColoredKeyItemClickListener(this, irKey));
        return touchTextView;
    }
}
