/*
 * Sends a tap on a Fan key button to the activity's testIrKey, together with the key captured when
 * the adapter built that button.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.seldeno.app.data.IrData.IrKey;

class FanKeyClickListener implements View.OnClickListener {
   final FanBrokenKeyAdapter adapter;
   final IrKey key;

   FanKeyClickListener(FanBrokenKeyAdapter adapter, IrKey key) {
      this.adapter = adapter;
      this.key = key;
   }

   @Override
   public void onClick(View view) {
      this.adapter.activity.testIrKey(this.key);
   }
}
