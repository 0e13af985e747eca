/*
 * Backs the key list in LearnIRActivity from irData.keys, with each row showing the key name next
 * to a delete button and a test button. The adapter keeps no copy of the data, so changes the
 * listeners make show up after notifyDataSetChanged.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

class LearnIRKeyListAdapter extends BaseAdapter {

    final LearnIRActivity activity;
    
    LearnIRKeyListAdapter(LearnIRActivity activity){
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        // A null key list counts as empty instead of failing.
        return activity.irData.keys == null ? 0 : activity.irData.keys.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.irData.keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (null == convertView) {
            convertView = ViewUtils.inflateLayoutInGroup(
                    R.layout.layout_irlearn_list_item, parent);
        }
        final IrKey key = activity.irData.keys.get(position);
        final TextView cmd = (TextView) ViewUtils.findCachedView(convertView, R.id.irlearn_item_cmd);
        final View delete = ViewUtils.findCachedView(convertView,
                R.id.irlearn_item_delete);
        final View test = ViewUtils.findCachedView(convertView,
                R.id.irlearn_item_test);

        // The row shows the key's fname.
        cmd.setText(key.fname);

        // 删除操作
        delete.setOnClickListener(new LearnIRKeyDeleteListener(LearnIRKeyListAdapter.this, position));

        // 测试操作
        test.setOnClickListener(new LearnIRKeyTestListener(LearnIRKeyListAdapter.this));

        // Listeners are replaced on every bind, so a recycled row always deletes its current
        // position rather than the one it first showed.
        return convertView;
    }

}
