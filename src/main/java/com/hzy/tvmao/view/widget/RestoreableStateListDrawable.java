/*
 * Wraps one drawable as the only entry of a StateListDrawable that matches every state. On each
 * state change it passes that entry the view's states plus state_pressed, so the entry always
 * draws its pressed look.
 */
package com.hzy.tvmao.view.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Shows a drawable as if pressed (highlighted), whatever the view's state, and keeps the original
 * so it can be put back with getStoreDrawable().
 */
public class RestoreableStateListDrawable extends StateListDrawable {

    private final Drawable storeDrawable;

    public RestoreableStateListDrawable(Drawable drawable) {
        storeDrawable = drawable;
        Drawable.ConstantState state = drawable.getConstantState();
        // Uses a mutated copy from the constant state, so state changes leave the kept original
        // and drawables sharing its state untouched. Without a constant state, the drawable itself
        // is used.
        addState(new int[0], state != null ? state.newDrawable().mutate() : drawable);
        setState(new int[0]);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Appends pressed to the incoming set; for example, {focused} becomes {focused, pressed}.
        int[] pressed = new int[stateSet.length + 1];
        System.arraycopy(stateSet, 0, pressed, 0, stateSet.length);
        pressed[stateSet.length] = android.R.attr.state_pressed;
        boolean changed = super.onStateChange(stateSet);
        Drawable current = getCurrent();
        // A change in either the list's selection or the entry's look reports true, so the
        // drawable is redrawn.
        return (current != null && current.setState(pressed)) || changed;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public Drawable getStoreDrawable() {
        return storeDrawable;
    }
}
