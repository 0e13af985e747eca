/*
 * Maps a key name to the drawable id of its button.
 */
package com.hzy.tvmao.utils;

import com.seldeno.app.gionee.R;

public class KeyIconMapper {
    public static int getKeyIconRes(String k) {
        int r = 0;
        // Names outside the seven cases return 0, which is not a valid resource id; a null name
        // throws NullPointerException from the String switch.
        switch (k) {
            case "back":
                r = R.drawable.returnbutton_360;
                break;
            case "power":
                r = R.drawable.tvonoffbutton_360;
                break;
            case "mute":
                r = R.drawable.silentbutton_360;
                break;
            case "sleep":
                r = R.drawable.sleepbutton_360;
                break;
            case "input":
                r = R.drawable.signal_sourcebutton_360;
                break;
            case "homepage":
                r = R.drawable.homepagebutton_360;
                break;
            case "menu":
                r = R.drawable.menubutton_360;
                break;
        }
        return r;
    }
}
