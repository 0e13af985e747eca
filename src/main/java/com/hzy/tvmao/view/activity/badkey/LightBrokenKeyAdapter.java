/*
 * Supplies the Light broken-key screen's list of IR keys as rectangular buttons. Every key gets
 * the plain background, since no colour is matched from fkey. A tap sends the key to the
 * activity's testIrKey through LightKeyClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

class LightBrokenKeyAdapter extends BaseAdapter {
   final ChooseLightBrokenKeyActivity activity;
   private List<IrKey> items;

   LightBrokenKeyAdapter(ChooseLightBrokenKeyActivity activity) {
      this.activity = activity;
   }

   public void setItems(List<IrKey> items) {
      this.items = items;
      // The list is stored as given and the list view is told to rebind.
      this.notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      // A null list reports zero rows until setItems runs.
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
      // The layout is inflated only when no recycled row is passed in.
      if(row == null) {
         row = ViewUtils.inflateLayoutInGroup(R.layout.layout_remoter_rect_btn, parent);
      }

      TouchTextView keyText = (TouchTextView)ViewUtils.findCachedView(row, R.id.remoter_common_rectbtn);
      keyText.setText(key.fname);
      // The plain background is set on every bind, so all buttons look the same whatever key they
      // show.
      keyText.setBackgroundResource(R.drawable.remote_bt_bg_rect);
      // The listener is replaced on each bind so a reused button sends its current key.
      keyText.setOnClickListener(new LightKeyClickListener(this, key));
      return keyText;
   }
}
