/*
 * Shows a home navigation menu as a popup above the bottom right of an anchor view. Labels are
 * kept in mItemList and the selected index in mCurrentPosition, and PopMenuHomeNavAdapter reads
 * both fields directly. setItems and setSelectPosition update that state and redraw the rows.
 * Before the popup is shown, the list height is set from the measured height of at most six rows.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenuHomeNav {
    private Context context;
    private PopupWindow mPopupWindow;
    private ListView mListView;
    private final PopMenuHomeNavAdapter mPopAdapter;
    /**
     * The adapter compares each row index with this value to highlight the selected row; -1
     * matches no row.
     */
    int mCurrentPosition = -1; // 默认无 position

    ArrayList<String> mItemList = new ArrayList<String>();

    public PopMenuHomeNav(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cn_home_popwindow, null);

        mListView = (ListView) view.findViewById(R.id.cn_home_pop_list);

        // 设置footer
        addFooterForListView();

        mPopAdapter = new PopMenuHomeNavAdapter(this);
        mListView.setAdapter(mPopAdapter);

        mListView.setFocusableInTouchMode(true);
        mListView.setFocusable(true);

        mPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        /* 背景透明 */
        BitmapDrawable dw = new BitmapDrawable();
        // A BitmapDrawable with no bitmap gives the popup an empty background.
        mPopupWindow.setBackgroundDrawable(dw);

    }

    /**
     * 设置listView的footer
     */
    public void addFooterForListView() {
        View footerView = LayoutInflater.from(context).inflate(
                R.layout.cn_home_pop_footer_view, null);
        mListView.addFooterView(footerView);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    /**
     * Replaces all labels with the array in its order; an empty array leaves the menu with no
     * rows.
     */
    public void setItems(String[] items) {
        mItemList.clear();

        for (String item : items) {
            mItemList.add(item);

        }
        mPopAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up in the menu after the next
     * redraw.
     */
    public List<String> getItems() {
        return mItemList;
    }

    public void show(View anchor) {

        // The height is fixed before showing, so the popup's WRAP_CONTENT size is worked out from
        // the capped list height.
        setListViewHeightBasedOnChildren(mListView);
        // The anchor must sit in a FrameLayout; its right margin sets the popup's horizontal
        // offset from the right edge.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) anchor
                .getLayoutParams();

        // The vertical offset is the anchor's height plus 57dp, measured up from the bottom, so
        // the popup opens above the anchor.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT,
                lp.rightMargin, anchor.getHeight() + DensityUtils.dipToPx(57));

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
    }

    /**
     * Redraws every row so the old highlight goes away and the new one appears.
     */
    public void setSelectPosition(int position) {
        mCurrentPosition = position;
        mPopAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int totalHeight = 0;
        // The adapter here is the ListView's wrapping adapter, so its count includes the footer.
        // With 4 items plus the footer, length is 5; with 9 items it is capped at 6.
        int length = listAdapter.getCount() > 6 ? 6 : listAdapter.getCount(); // 最多计算6行

        for (int i = 0, len = length; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0 (UNSPECIFIED) gives each row its natural height, whatever the
            // list's current size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (length - 1));
        // Example: 5 rows that each measure 48px with a 1px divider give 5*48 + 4*1 = 244px.
        listView.setLayoutParams(params);
    }

}
