package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

/**
 * Adapts the activity's key list for a grid of rectangular buttons. It also acts as a click
 * listener that records the last view clicked, and each button's own listener reads that view's
 * tag to know which slot to fill. An empty grid results when the list is null.
 */
class RemoteKeyGridAdapter extends BaseAdapter implements View.OnClickListener {
    final ReplaceRemoteKeyActivity activity;
    View currentView;

    RemoteKeyGridAdapter(ReplaceRemoteKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Only the count checks for null; getItem and getView assume the list exists, and they are
        // only called when the count is above zero.
        return null == activity.keyList ? 0 : activity.keyList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.keyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IrKey key = activity.keyList.get(position);

        // A recycled view is reused, so inflation happens only for new rows.
        if (null == convertView) {
            convertView = ViewUtils.inflateLayoutInGroup(
                    R.layout.layout_remoter_rect_btn, parent);
        }

        final TouchTextView textView
                = (TouchTextView) ViewUtils.findCachedView(convertView, R.id.remoter_common_rectbtn);
        textView.setText(key.fname);

        // The key's fkey picks the background: "red", "green", "blue" or "yellow" get a coloured
        // drawable, and any other value, including one that does not match, gets the plain one.
        if (StringUtils.isSameString(key.fkey, "red")) {
            textView.setBackgroundResource(R.drawable.remote_bt_bg_rect_red);
        } else if (StringUtils.isSameString(key.fkey, "green")) {
            textView.setBackgroundResource(R.drawable.remote_bt_bg_rect_green);
        } else if (StringUtils.isSameString(key.fkey, "blue")) {
            textView.setBackgroundResource(R.drawable.remote_bt_bg_rect_blue);
        } else if (StringUtils.isSameString(key.fkey, "yellow")) {
            textView.setBackgroundResource(R.drawable.remote_bt_bg_rect_yellow);
        } else {
            textView.setBackgroundResource(R.drawable.remote_bt_bg_rect);
        }
        // A new listener is bound on every bind, so a recycled button always saves the key for its
        // current position.
        textView.setOnClickListener(new RemoteKeyClickListener(this, key));
        return textView;
    }

    @Override
    public void onClick(View v) {
        currentView = v;
    }
}
