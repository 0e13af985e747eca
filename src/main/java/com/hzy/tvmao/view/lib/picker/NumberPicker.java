package com.hzy.tvmao.view.lib.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scrolling number wheel (the platform NumberPicker). setValues shows a list of names
 * instead of numbers; getValue is then the index of the chosen name.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the names, selecting the one at index; an empty list shows one blank entry. */
    void setValues(String[] names, int index) {
        if (names.length == 0) {
            names = new String[] { "" };
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setValue(Math.max(0, Math.min(index, names.length - 1)));
    }

    String getName() {
        String[] names = getDisplayedValues();
        return names == null ? null : names[getValue()];
    }
}
