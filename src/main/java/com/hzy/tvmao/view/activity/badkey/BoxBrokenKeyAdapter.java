/*
 * Supplies the Box broken-key screen's list of IR keys as rectangular buttons. The activity sets
 * the keys, getView shows each key's name with a background chosen from its fkey, and a tap sends
 * that key to the activity's testIrKey through BoxKeyClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

class BoxBrokenKeyAdapter extends BaseAdapter {
   final ChooseBoxBrokenKeyActivity activity;
   private List<IrKey> items;

   BoxBrokenKeyAdapter(ChooseBoxBrokenKeyActivity activity) {
      this.activity = activity;
   }

   public boolean hasItems() {
      return this.items != null && !this.items.isEmpty();
   }

   public void setItems(List<IrKey> items) {
      // The given list is kept as is, and the list view is told to rebind its rows.
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      // Zero rows until setItems supplies a non-null list, so getItem and getView are not reached
      // with a null list.
      return this.items == null?0:this.items.size();
   }

   @Override
   public Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View row, ViewGroup parent) {
      IrKey key = this.items.get(position);
      // The button layout is inflated only when there is no row to recycle.
      if(row == null) {
         row = ViewUtils.inflateLayoutInGroup(R.layout.layout_remoter_rect_btn, parent);
      }

      TouchTextView keyText = (TouchTextView)ViewUtils.findCachedView(row, R.id.remoter_common_rectbtn);
      keyText.setText(key.fname);
      // When fkey matches "blue", for example, the blue rectangle is used. The else branch resets
      // the background to the plain rectangle, which a recycled button needs after it has shown a
      // coloured key.
      if(StringUtils.matches(key.fkey, "red")) {
         keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect_red);
      } else if(StringUtils.matches(key.fkey, "green")) {
         keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect_green);
      } else if(StringUtils.matches(key.fkey, "blue")) {
         keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect_blue);
      } else if(StringUtils.matches(key.fkey, "yellow")) {
         keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect_yellow);
      } else {
         keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect);
      }

      // A fresh listener on every bind keeps the click tied to the key shown now.
      keyText.setOnClickListener(new BoxKeyClickListener(this, key));
      return keyText;
   }
}
