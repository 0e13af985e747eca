/*
 * Builds a PopupWindow around a list inflated from layout_common_popmenu. The list is filled from
 * the adapter that setItems updates, and setOnItemClickListener wires the row taps. toggle shows
 * the popup under an anchor or closes it; isShowing and dismiss both act directly on the window.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hzy.tvmao.view.adapter.GenericAdapter;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * The home screen's drop-down menu (add a remote, add by QR code). A tap on an item closes the
 * menu and reports the item; a tap beside the list closes it.
 */
public class PopMenuHome {

    public interface OnPopMenuHomeItemClickListener {
        void onItemClick(PopMenuHomeItem item);
    }

    public static class PopMenuHomeItem {
        private final int id;
        private final String title;
        private final int iconRes;

        public PopMenuHomeItem(int id, String title, int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }

        public int getId() {
            return id;
        }
    }

    private final PopupWindow popupWindow;
    private final ListView listView;
    private final GenericAdapter<PopMenuHomeItem> adapter;

    public PopMenuHome(Context context, int width, int height) {
        // Inflated with no parent, so the root's XML layout params are not applied; the window's
        // size comes from the width and height passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_popmenu, null);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new GenericAdapter<PopMenuHomeItem>(context) {
            @Override
            public int getLayoutId() {
                return R.layout.layout_channels_popmenu_item;
            }

            @Override
            public void bindView(View convertView, int position) {
                PopMenuHomeItem item = items.get(position);
                TextView title = findView(convertView, R.id.popmenu_item_tv);
                title.setText(item.title);
                title.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                // Hides the divider only on the last row. With 3 items, rows 0 and 1 show it and
                // row 2 does not. INVISIBLE rather than GONE keeps the row height the same.
                findView(convertView, R.id.popmenu_item_line)
                        .setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        };
        listView.setAdapter(adapter);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The width and height go to PopupWindow as they are, so they take its pixel sizes or
        // layout constants.
        popupWindow = new PopupWindow(view, width, height);
        // A fully transparent background, combined with focus and outside touch, lets touches
        // outside the window and the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setItems(List<PopMenuHomeItem> items) {
        adapter.setItems(items);
    }

    /**
     * Each call replaces the list's previous listener. A null listener still lets taps close the
     * menu.
     */
    public void setOnItemClickListener(final OnPopMenuHomeItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu closes before the item is reported, so the listener may open other UI
                // with the popup already gone.
                dismiss();
                if (listener != null) {
                    listener.onItemClick((PopMenuHomeItem) adapter.getItem(position));
                }
            }
        });
    }

    public void toggle(View anchor) {
        // One anchor tap opens the menu and the next tap closes it.
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
