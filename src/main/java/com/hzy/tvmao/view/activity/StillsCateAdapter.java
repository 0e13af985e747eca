/*
 * Adapter for the category popup list. Each row is a RadioButton inflated from pop_stills_cate_rb,
 * labelled with the category's title and id, and tagged with its index. All rows share one
 * StillsCateItemClickListener, which reads that tag to find the chosen category.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 类描述：剧照分类弹出菜单的适配器，每个分类显示为一个按钮，点击后切换到该分类的剧照
 */
class StillsCateAdapter extends BaseAdapter
{

    final StillsActivity activity;

    private List<StillsCategory> categories;

    private final View.OnClickListener itemClickListener;

    public StillsCateAdapter(StillsActivity activity, List categories)
    {
        this.activity = activity;
        this.categories = categories;
        // One listener serves every row and tells rows apart only by the Integer tag set in
        // getView.
        itemClickListener = new StillsCateItemClickListener(this, this.activity, categories);
    }

    @Override
    public int getCount()
    {
        // A null list yields 0 rows instead of throwing.
        return categories != null && categories.size() > 0 ? categories.size() : 0;
    }

    @Override
    public Object getItem(int arg0)
    {
        // Returns the position itself, not the category.
        return arg0;
    }

    @Override
    public long getItemId(int arg0)
    {
        return arg0;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent)
    {
        RadioButton itemView = (RadioButton) convertView;

        if(convertView == null)
        {
            // A recycled convertView is reused and only relabelled, so every view in this list
            // must be a RadioButton.
            itemView = (RadioButton) activity.getLayoutInflater().inflate(R.layout.pop_stills_cate_rb, null);
        }
        // A category titled Actors with id 3 reads "Actors/3".
        itemView.setText(categories.get(index).title + "/" + categories.get(index).id);
        itemView.setTag(Integer.valueOf(index));
        itemView.setOnClickListener(itemClickListener);

        return itemView;
    }

}
