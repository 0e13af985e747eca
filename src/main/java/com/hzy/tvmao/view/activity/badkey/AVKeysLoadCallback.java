/*
 * Runs when the AV remote's load completes. It copies the remote's IR data onto the activity and
 * passes its keys to applyKeys only when that data is non-null. It updates numpad visibility in
 * both cases, so it also runs when no data came back.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class AVKeysLoadCallback implements ControlCallback {
   final ChooseAVBrokenKeyActivity activity;

   AVKeysLoadCallback(ChooseAVBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      this.activity.irData = this.activity.remote.getIrData();
      if(this.activity.irData != null) {
         this.activity.applyKeys(this.activity.irData.keys);
      }

      this.activity.updateNumpadVisibility();
   }
}
