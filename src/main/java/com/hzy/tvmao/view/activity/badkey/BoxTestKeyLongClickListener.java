/*
 * Sends a long press on a two-key horizontal view to the activity's toTestKeyActivityByTagedView,
 * passing the pressed view so the activity can act on it.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;

class BoxTestKeyLongClickListener implements TwoKeyViewHorizontal.OnTwoKeyLongClickListener {
   final ChooseBoxBrokenKeyActivity activity;

   BoxTestKeyLongClickListener(ChooseBoxBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTwoKeyLongClickListener(View view) {
      this.activity.toTestKeyActivityByTagedView(view);
   }
}
