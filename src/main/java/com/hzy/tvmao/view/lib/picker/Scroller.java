package com.hzy.tvmao.view.lib.picker;

import android.content.Context;

/**
 * The scroller of the picker views (the platform Scroller).
 */
public class Scroller extends android.widget.Scroller {

    public Scroller(Context context) {
        super(context);
    }
}
