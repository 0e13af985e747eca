package com.hzy.tvmao.utils;

import android.graphics.drawable.Drawable;

/**
 * What a key view shows: its key name (fkey), label, the custom-key slot it came from (or null),
 * its image, and its source (0 a TextView, 1 an ImageView).
 */
public class KeyInfo {
    public final String fkey;
    public final String text;
    public final String customKey;
    public final Drawable keyImage;
    public final int src;

    public KeyInfo(String fkey, String text, String customKey, Drawable keyImage, int src) {
        this.fkey = fkey;
        this.text = text;
        this.customKey = customKey;
        this.keyImage = keyImage;
        this.src = src;
    }
}
