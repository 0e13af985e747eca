/*
 * Backs the projector activity's key grid. setKeys swaps in a new list and triggers a redraw. Each
 * cell is a rect button labelled with the key's fname, and clicking it passes that key to the
 * activity's testIrKey.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

class KeyListAdapter extends BaseAdapter {
    private List<IrData.IrKey> keys;
    final ChooseProjectorBrokenKeyActivity activity;

    KeyListAdapter(ChooseProjectorBrokenKeyActivity activity) {
        this.activity = activity;
    }

    public void setKeys(List<IrData.IrKey> keys) {
        this.keys = keys;

        notifyDataSetChanged();
    }

    /**
     * True only for a list that is non-null and has at least one key.
     */
    public boolean hasKeys() {
        return keys != null && !keys.isEmpty();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid can be drawn before setKeys is first
        // called.
        return (keys == null) ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IrData.IrKey key = keys.get(position);
        // Recycled views are reused; only cells without one inflate the button layout.
        View view = convertView != null ? convertView : ViewUtils
                .inflateLayoutInGroup(R.layout.layout_remoter_rect_btn,
                        parent);
        TouchTextView button = ViewUtils.findCachedView(view,
                R.id.remoter_common_rectbtn);
        button.setText(key.fname);
        // A new listener is set on every bind, so a recycled button tests the key now at its
        // position, not the one it showed before.
        button.setOnClickListener(new KeyItemClickListener(KeyListAdapter.this, key));

        return button;
    }

}
