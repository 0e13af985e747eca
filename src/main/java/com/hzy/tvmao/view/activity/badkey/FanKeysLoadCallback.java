/*
 * Runs when the Fan remote finishes loading. It copies the remote's IR data onto the activity and
 * then updates numpad visibility, whether or not any data came back.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class FanKeysLoadCallback implements ControlCallback {
   final ChooseFanBrokenKeyActivity activity;

   FanKeysLoadCallback(ChooseFanBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      this.activity.irData = this.activity.remote.getIrData();
      if(this.activity.irData != null) {
         ;
      }

      this.activity.updateNumpadVisibility();
   }
}
