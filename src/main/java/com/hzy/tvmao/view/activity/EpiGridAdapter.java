/*
 * Grid adapter for the episode drawer that shows one label per episode, numbered from 1, for
 * epiCount episodes. Both item and id are simply the position. Each cell gets a listener that
 * moves the pager to that episode and closes the drawer.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

class EpiGridAdapter extends BaseAdapter
{
    final DramaEpiContainerActivity activity;
    
    EpiGridAdapter(DramaEpiContainerActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public int getCount()
    {
        // Read from the activity on every call, so the grid follows epiCount after
        // notifyDataSetChanged.
        return activity.epiCount;
    }
    
    @Override
    public Object getItem(final int position)
    {
        return position;
    }
    
    @Override
    public long getItemId(final int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent)
    {
        TextView rb = (TextView) convertView;
        if (rb == null)
        {
            // Recycled cells are reused. Inflating with a null root means the parent's layout
            // params are not applied.
            rb = (TextView) activity.getLayoutInflater().inflate(R.layout.adapter_drama_epi_grid_rb, null);
        }
        // The label is the localized prefix, then position + 1, then the suffix, so position 0 is
        // shown as episode 1.
        rb.setText(TmApp.getInstance().getResources()
                .getString(R.string.text_dramaepi_di) + (position + 1) + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_ji));
        rb.setOnClickListener(new EpiGridItemClickListener(this, position));
        return rb;
    }
    
}
