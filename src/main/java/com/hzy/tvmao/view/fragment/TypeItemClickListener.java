/*
 * Click handler for one title cell in the type grid: it collapses the menu first, then moves the
 * pager to the stored page index.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class TypeItemClickListener implements View.OnClickListener {
    final int position;
    final TypeGridAdapter adapter;

    TypeItemClickListener(TypeGridAdapter typeGridAdapter, int index) {
        adapter = typeGridAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.collapseMenu();
        adapter.owner.viewPager.setCurrentItem(position);
    }
}
