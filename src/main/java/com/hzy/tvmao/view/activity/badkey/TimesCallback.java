/*
 * Shows the count picked in the count dialog on the SLR activity's count label and stores the int
 * as that label's tag.
 */
package com.hzy.tvmao.view.activity.badkey;

import com.hzy.tvmao.view.dialog.OnCountChosenListener;

class TimesCallback implements OnCountChosenListener {
    final TimesClickListener parent;

    TimesCallback(TimesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCountChosen(int count) {
        parent.activity.countText.setText("" + count);
        parent.activity.countText.setTag(count);
    }

}
