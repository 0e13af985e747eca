/*
 * Sets the Box power button's icon once a load completes, based on whether the volume remote has
 * IR data. It uses one power drawable when volumeRemote or its IR data is missing. It uses the
 * other drawable and rebuilds the menu when that data is present. The response bean is not read.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.text.TextUtils;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.seldeno.app.gionee.R;

class BoxPowerStateCallback implements ControlCallback {
   final ChooseBoxBrokenKeyActivity activity;

   BoxPowerStateCallback(ChooseBoxBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      // Reads the entry at POS_PREFIX plus "4". The icon changes only when its type is BINDPOWER.
      CustomKeyBean powerKey = this.activity.keyCache.get(RemoteKeyUtils.POS_PREFIX + "4");
      // The || stops early, so getIrData is not called on a null volumeRemote. Either missing
      // remote or missing data selects power_3.
      if(this.activity.volumeRemote == null || this.activity.volumeRemote.getIrData() == null) {
         if(powerKey != null && TextUtils.equals(powerKey.getKeyType(), "BINDPOWER")) {
            this.activity.powerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.remote_common_power_3, 0, 0);
         }

      } else {
         if(powerKey != null && TextUtils.equals(powerKey.getKeyType(), "BINDPOWER")) {
            this.activity.powerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.remote_common_power_2, 0, 0);
         }

         // The menu is rebuilt with true only when the volume remote has IR data. The other branch
         // leaves the menu untouched.
         this.activity.buildMenu(true);
      }
   }
}
