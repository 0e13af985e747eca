/*
 * Lists place names as plain text rows, coloring the selected row golden and every other row
 * black_alpha_80.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

public class PlaceAdapter extends com.hzy.tvmao.view.adapter.GenericAdapter<PlaceItem> {

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Starts at 0, so the first row is highlighted until set; the setter does not refresh the
     * list, so callers must call notifyDataSetChanged.
     */
    int selectedPosition;

    public PlaceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_remoter_place;
    }

    @Override
    public void bindView(View convertView, int position) {
        PlaceItem item = (PlaceItem) getItem(position);
        // The row's root view is cast straight to TextView, so the layout's root must be a
        // TextView.
        TextView text = (TextView) convertView;
        text.setText(item.name);
        text.setTextColor(selectedPosition == position
                ? TmApp.getInstance().getResources().getColor(R.color.golden)
                : TmApp.getInstance().getResources().getColor(R.color.black_alpha_80));
    }
}
