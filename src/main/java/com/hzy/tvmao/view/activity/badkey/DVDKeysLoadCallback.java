/*
 * Runs when the DVD remote finishes loading. It stores the IR data on the activity, passes the
 * keys to setKeyList only when that data is non-null, and updates numpad visibility whether or not
 * data arrived.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class DVDKeysLoadCallback implements ControlCallback {
   final ChooseDVDBrokenKeyActivity activity;

   DVDKeysLoadCallback(ChooseDVDBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      this.activity.irData = this.activity.remoteControl.getIrData();
      if(this.activity.irData != null) {
         this.activity.setKeyList(this.activity.irData.keys);
      }

      this.activity.updateNumpadVisibility();
   }
}
