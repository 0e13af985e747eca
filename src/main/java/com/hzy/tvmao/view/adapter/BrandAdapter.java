/*
 * Binds a list of brands to rows showing their cname and ename fields. For rows of type 0, the
 * initial appears as a section header only on the row that findSectionPosition reports for that
 * initial. Rows of type 1 never show the header. Rows are recycled through a view holder kept in
 * the row's tag.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.control.bean.BrandDataList;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * @ClassName: BrandAdapter
 * @Description: 品牌和品牌列表的adapter
 */
public class BrandAdapter extends BaseAdapter {

    private Context context;
    private List<BrandDataList> brands;
    /**
     * Overwritten on every getView call with the brand being bound; it only carries that brand
     * through one call.
     */
    private BrandDataList currentItem;

    public BrandAdapter(Context context, List<BrandDataList> brands) {
        this.context = context;
        this.brands = brands;
    }

    public void setBrands(List<BrandDataList> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands != null && brands.size() > 0 ? brands.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the brand; callers must index the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = brands.get(position);
        int type = currentItem.type;
        ThreeTextViewHolder holder;
        if (convertView == null) {
            holder = new ThreeTextViewHolder();
            convertView = LayoutInflater
                    .from(this.context)
                    .inflate(R.layout.adapter_choosetvbrand,
                            null);
            holder.channelView = (TextView) convertView
                    .findViewById(R.id.title);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.device);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.device_en);
            convertView.setTag(holder);
        } else {
            holder = (ThreeTextViewHolder) convertView
                    .getTag();
        }

        // Types other than 0 and 1 leave the header's visibility as the recycled row had it.
        switch (type) {
            case 0:
                int section = getSectionInitial(position);
                AppLog.debug("section=" + section);
                AppLog.debug("position=" + position);
                AppLog.debug("positionsss" + findSectionPosition(section));
                // The header shows only when this row is the one the search found; a miss hides
                // it.
                if (position == findSectionPosition(section)) {
                    AppLog.debug("显示");
                    holder.channelView
                            .setVisibility(View.VISIBLE);
                    holder.channelView.setText(currentItem.initial);
                } else {
                    holder.channelView
                            .setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.channelView
                        .setVisibility(View.GONE);
                break;
            default:
                break;
        }
        holder.nameView.setText(currentItem.cname);
        holder.timeView.setText(currentItem.ename);

        return convertView;
    }

    // 每个分区的首字母
    public int getSectionInitial(int position) {
        // Returns the raw char code of the first character, without upper-casing; for initial "B"
        // this is 66.
        return brands.get(position).initial.charAt(0);
    }

    // 查找首字母为 section 的第一个位置，找不到时返回 -1
    public int findSectionPosition(int section) {
        // Because the search starts partway into the list, a row before that start index is never
        // returned. With 30 rows where indexes 10 and 11 begin with B, section 66 gives 10.
        if (getCount() < 21) {
            // 列表较短时从中间开始查找
            for (int i = getCount() / 2; i < getCount(); i++) {
                if (brands.get(i).initial.toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        } else {
            // 否则跳过前10项开始查找
            for (int i = 10; i < getCount(); i++) {
                if (brands.get(i).initial.toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }

}
