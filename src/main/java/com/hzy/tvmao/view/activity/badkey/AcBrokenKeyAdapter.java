/*
 * Supplies the Ac screen's extra-key pad. AcKeysLoadCallback fills it with the expanded keys from
 * acManager, getView puts each key's name on a button, and a tap sends that key to the activity's
 * testIrKey through AcKeyClickListener.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

class AcBrokenKeyAdapter extends BaseAdapter {
   final ChooseAcBrokenKeyActivity activity;
   private List<IrKey> items;

   AcBrokenKeyAdapter(ChooseAcBrokenKeyActivity activity) {
      this.activity = activity;
   }

   public void setItems(List<IrKey> items) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      // Reports zero rows while no list has been set.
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
      // The Ac button layout is inflated only when no recycled row is passed in. This method
      // returns the row container itself, not the inner button.
      if(row == null) {
         row = ViewUtils.inflateLayoutInGroup(R.layout.layout_remote_ac_rec_btn, parent);
      }

      TouchTextView keyText = (TouchTextView)ViewUtils.findCachedView(row, R.id.remoter_ac_rectbtn);
      keyText.setText(key.fname);
      TextView stateText = (TextView)ViewUtils.findCachedView(row, R.id.remoter_ac_btn_state);
      // The listener is replaced on each bind, so a reused row sends its current key.
      keyText.setOnClickListener(new AcKeyClickListener(this, key));
      return row;
   }
}
