/*
 * Builds a drop-down popup that lists the channels for a set of program pairs. The popup holds a
 * ListView whose adapter reads mItemList straight from this object, so setItems fills that list
 * and then tells the adapter to redraw. toggle and showAsDropDown show the window under an anchor
 * view. Tapping a row closes the popup before the caller's item listener runs.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenuChannels {
    Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Shared with PopMenuChannelsAdapter, which reads it directly for its count and rows.
     */
    ArrayList<PairProgram> mItemList;

    public PopMenuChannels(Context context) {
        this.context = context;
        // Default popup width is 165dp converted to pixels, with a height that fits the content.
        init(DensityUtils.dipToPx(165), LayoutParams.WRAP_CONTENT);
    }

    public PopMenuChannels(Context context, int width, int height) {
        this.context = context;
        init(width, height);
    }

    void init(int width, int height) {
        mItemList = new ArrayList<PairProgram>();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_common_popmenu, null);
        listView = (ListView) view.findViewById(R.id.listView);
        // The adapter keeps a reference to this menu rather than a copy of the items.
        listView.setAdapter(new PopMenuChannelsAdapter(this));

        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        popupWindow = new PopupWindow(view, width, height);
        /* 背景透明 */
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        // A fully transparent colour, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(colorDrawable);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the caller's listener is called, so that listener
                // sees it already closed.
                dismiss();
                if (listener != null)
                    listener.onItemClick(parent, view, position, id);
            }
        });
    }

    public void setItems(List<PairProgram> items) {
        mItemList.clear();
        // Items are copied into the existing list; the list passed in is not kept.
        mItemList.addAll(items);
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Each call switches between shown and hidden, so two taps on the anchor open and then close
     * the popup.
     */
    public void toggle(View anchor) {
        if (popupWindow.isShowing())
            dismiss();
        else {
            showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, LayoutParams.WRAP_CONTENT);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
        // These flags are set after the window is shown, so update() is needed to apply them to
        // the open window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
