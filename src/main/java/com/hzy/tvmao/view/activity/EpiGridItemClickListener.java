/*
 * Click on one episode cell: moves the pager to the cell's zero-based position and animates the
 * episode drawer closed.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class EpiGridItemClickListener implements OnClickListener
{
    final EpiGridAdapter adapter;
    /**
     * A zero-based index that equals the pager page.
     */
    final int position;
    
    EpiGridItemClickListener(EpiGridAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v)
    {
        adapter.activity.pager.setCurrentItem(position);
        adapter.activity.drawer.animateClose();
    }
}
