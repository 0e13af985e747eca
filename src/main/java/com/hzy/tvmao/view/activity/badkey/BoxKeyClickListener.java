/*
 * Sends a tap on a Box key button to the activity's testIrKey, together with the key captured when
 * the adapter built the button.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData.IrKey;

class BoxKeyClickListener implements View.OnClickListener {
   final BoxBrokenKeyAdapter adapter;
   final IrKey key;

   BoxKeyClickListener(BoxBrokenKeyAdapter adapter, IrKey key) {
      this.adapter = adapter;
      this.key = key;
   }

   @Override
   public void onClick(View view) {
      this.adapter.activity.testIrKey(this.key);
   }
}
