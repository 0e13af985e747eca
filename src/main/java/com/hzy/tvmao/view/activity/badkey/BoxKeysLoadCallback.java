/*
 * Runs when the Box channel remote finishes loading. It stores the IR data and sets hasRemoteInfo
 * to true or false depending on whether data came back, passes the keys to setKeyList only when
 * there is data, and updates numpad visibility either way.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class BoxKeysLoadCallback implements ControlCallback {
   final ChooseBoxBrokenKeyActivity activity;

   BoxKeysLoadCallback(ChooseBoxBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      this.activity.irData = this.activity.channelRemote.getIrData();
      if(this.activity.irData != null) {
         // hasRemoteInfo follows irData being non-null.
         this.activity.hasRemoteInfo = true;
         this.activity.setKeyList(this.activity.irData.keys);
      } else {
         this.activity.hasRemoteInfo = false;
      }

      this.activity.updateNumpadVisibility();
   }
}
