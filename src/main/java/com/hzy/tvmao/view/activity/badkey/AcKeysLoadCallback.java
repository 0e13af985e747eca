/*
 * Completes loading of the Ac remote. It stores the IR data, gives rid, exts and keys to
 * acManager, applies the state string saved for this remote index, fills the extra pad with any
 * expanded keys and refreshes the panel. Numpad visibility is updated even when no data arrived.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.IrData.IrKey;

import java.util.ArrayList;

class AcKeysLoadCallback implements ControlCallback {
   final ChooseAcBrokenKeyActivity activity;

   AcKeysLoadCallback(ChooseAcBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(ControlResponseBean controlResponseBean) {
      this.activity.irData = this.activity.remoteControl.getIrData();
      if(this.activity.irData != null) {
         AppLog.debug("keys\u5927\u5c0f\uff1a" + this.activity.irData.keys.size());
         this.activity.acManager.initIRData(this.activity.irData.rid, this.activity.irData.exts, this.activity.irData.keys);
         // The preference key is acV3ModelStateKey followed by remoteIndex, so index 2 reads
         // acV3ModelStateKey + "2". When nothing is stored, the empty default is what
         // setACStateV2FromString receives.
         String acKeyStateString = PrefStore.getInstance().getString(PrefKeys.acV3ModelStateKey + this.activity.remoteIndex, "");
         AppLog.debug("\u83b7\u53d6\u4fdd\u5b58\u7684\uff1a" + acKeyStateString);
         this.activity.acManager.setACStateV2FromString(acKeyStateString);
         ArrayList<IrKey> expandKeys = this.activity.acManager.getExpandKeys(this.activity.irData.keys);
         // An empty result leaves the pad adapter's earlier items in place instead of clearing
         // them.
         if(expandKeys.size() != 0) {
            this.activity.extPadAdapter.setItems(expandKeys);
         }

         this.activity.refreshPanel();
      }

      this.activity.updateNumpadVisibility();
   }
}
