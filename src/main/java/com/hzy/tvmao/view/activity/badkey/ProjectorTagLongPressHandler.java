/*
 * Passes the tag of a long-pressed two-key view to the Projector activity's updateLabel.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView;

class ProjectorTagLongPressHandler implements TwoKeyView.OnTwoKeyLongClickListener {
   final ChooseProjectorBrokenKeyActivity activity;

   ProjectorTagLongPressHandler(ChooseProjectorBrokenKeyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTwoKeyLongClickListener(View twoKeyView) {
      // The tag must be a String for this cast to succeed. A missing tag is passed to updateLabel
      // as null.
      String tag = (String)twoKeyView.getTag();
      this.activity.updateLabel(tag);
   }
}
