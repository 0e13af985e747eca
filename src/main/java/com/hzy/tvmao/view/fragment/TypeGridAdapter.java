/*
 * Grid adapter for the page-type menu: each cell shows a page title from the fragment's pageTitles
 * and, when tapped, collapses the menu and moves the pager to that page.
 */
package com.hzy.tvmao.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.view.adapter.GenericAdapter;
import com.seldeno.app.gionee.R;

class TypeGridAdapter extends GenericAdapter<String> {
    final StbRemoteFragment2 owner;

    public TypeGridAdapter(StbRemoteFragment2 owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tvwall_type;
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, int index) {
        // Reads the owner's list rather than the adapter's own items; setupTypeGrid passes that
        // same list to setItems, so both agree.
        String title = owner.pageTitles.get(index);
        TextView itemText = (TextView) findView(view, R.id.tvwall_type_item);
        itemText.setText(title);
        // A new listener is created on each bind and carries this cell's index.
        itemText.setOnClickListener(new TypeItemClickListener(this, index));
    }
}
