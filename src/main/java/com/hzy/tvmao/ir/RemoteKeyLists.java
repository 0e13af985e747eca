/*
 * Named key sets for remote layouts, filled once in the static initializer as ordered lists of key
 * name strings. The lists are public, static and mutable, so a change made by one caller is seen
 * by every other user. Lookups such as contains need the exact string, including case and spaces.
 */
package com.hzy.tvmao.ir;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief manage the [keyList::key]
 */
public class RemoteKeyLists {
    
    /**
     * Initialized at its declaration, which runs before the static block, so the block can add to
     * it directly.
     */
    public static List<String> basicKeys = new ArrayList<String>();
    public static List<String> fullKeys;
    public static List<String> inputKeys;
    public static List<String> minimalKeys;
    public static List<String> compactKeys;
    
    /**
     * Set to 1 and 2 in the static block; not final, so callers can reassign them.
     */
    public static int modeOne;
    public static int modeTwo;
    
    public static List<String> stbKeys;
    public static List<String> acKeys;
    public static List<String> powerKeys;
    public static List<String> navigationKeys;
    public static List<String> digitKeys;
    public static List<String> acModeKeys;
    public static List<String> functionKeys;
    static{
        // 25 entries: basic controls, navigation, the channel and volume pairs, the digit-mode key
        // -/-- and digits 1 to 9, then 0.
        basicKeys.add("power");
        basicKeys.add("mute");
        basicKeys.add("menu");
        basicKeys.add("back");
        basicKeys.add("homepage");
        basicKeys.add("ok");
        basicKeys.add("navigate_up");
        basicKeys.add("navigate_down");
        basicKeys.add("navigate_left");
        basicKeys.add("navigate_right");
        basicKeys.add("channel_up");
        basicKeys.add("channel_down");
        basicKeys.add("volume_up");
        basicKeys.add("volume_down");
        basicKeys.add("-/--");
        basicKeys.add("1");
        basicKeys.add("2");
        basicKeys.add("3");
        basicKeys.add("4");
        basicKeys.add("5");
        basicKeys.add("6");
        basicKeys.add("7");
        basicKeys.add("8");
        basicKeys.add("9");
        basicKeys.add("0");
        
        // Also 25 entries, like basicKeys but with input and sleep in place of channel_up and
        // channel_down.
        fullKeys = new ArrayList<String>();
        fullKeys.add("power");
        fullKeys.add("mute");
        fullKeys.add("menu");
        fullKeys.add("input");
        fullKeys.add("back");
        fullKeys.add("homepage");
        fullKeys.add("sleep");
        fullKeys.add("ok");
        fullKeys.add("navigate_up");
        fullKeys.add("navigate_down");
        fullKeys.add("navigate_left");
        fullKeys.add("navigate_right");
        fullKeys.add("volume_up");
        fullKeys.add("volume_down");
        fullKeys.add("-/--");
        fullKeys.add("1");
        fullKeys.add("2");
        fullKeys.add("3");
        fullKeys.add("4");
        fullKeys.add("5");
        fullKeys.add("6");
        fullKeys.add("7");
        fullKeys.add("8");
        fullKeys.add("9");
        fullKeys.add("0");
      
        // 13 entries with no digits; the only list holding zoom_up and zoom_down.
        inputKeys = new ArrayList<String>();
        inputKeys.add("power");
        inputKeys.add("menu");
        inputKeys.add("input");
        inputKeys.add("back");
        inputKeys.add("ok");
        inputKeys.add("navigate_up");
        inputKeys.add("navigate_down");
        inputKeys.add("navigate_left");
        inputKeys.add("navigate_right");
        inputKeys.add("volume_up");
        inputKeys.add("volume_down");
        inputKeys.add("zoom_up");
        inputKeys.add("zoom_down");
        
        // 19 entries: power, ok, navigation, volume and the digit block.
        minimalKeys = new ArrayList<String>();
        minimalKeys.add("power");
        minimalKeys.add("ok");
        minimalKeys.add("navigate_up");
        minimalKeys.add("navigate_down");
        minimalKeys.add("navigate_left");
        minimalKeys.add("navigate_right");
        minimalKeys.add("volume_up");
        minimalKeys.add("volume_down");
        minimalKeys.add("-/--");
        minimalKeys.add("1");
        minimalKeys.add("2");
        minimalKeys.add("3");
        minimalKeys.add("4");
        minimalKeys.add("5");
        minimalKeys.add("6");
        minimalKeys.add("7");
        minimalKeys.add("8");
        minimalKeys.add("9");
        minimalKeys.add("0");
        
        // minimalKeys without the volume pair, giving 17 entries.
        compactKeys = new ArrayList<String>();
        compactKeys.add("power");
        compactKeys.add("ok");
        compactKeys.add("navigate_up");
        compactKeys.add("navigate_down");
        compactKeys.add("navigate_left");
        compactKeys.add("navigate_right");
        compactKeys.add("-/--");
        compactKeys.add("1");
        compactKeys.add("2");
        compactKeys.add("3");
        compactKeys.add("4");
        compactKeys.add("5");
        compactKeys.add("6");
        compactKeys.add("7");
        compactKeys.add("8");
        compactKeys.add("9");
        compactKeys.add("0");
       
        modeOne = 1;
        modeTwo = 2;
        
        // 11 entries, with no digits and no mute.
        stbKeys = new ArrayList<String>();
        stbKeys.add("power");
        stbKeys.add("menu");
        stbKeys.add("homepage");
        stbKeys.add("back");
        stbKeys.add("ok");
        stbKeys.add("navigate_up");
        stbKeys.add("navigate_down");
        stbKeys.add("navigate_left");
        stbKeys.add("navigate_right");
        stbKeys.add("volume_up");
        stbKeys.add("volume_down");
        
        // 5 entries; timing also appears in acModeKeys, while swing, fan_speed and swing_mode
        // appear in no other list.
        acKeys = new ArrayList<String>();
        acKeys.add("power");
        acKeys.add("timing");
        acKeys.add("swing");
        acKeys.add("fan_speed");
        acKeys.add("swing_mode");
        
        
        // power on and power off contain spaces, unlike the underscored names elsewhere, so
        // matching must keep the space.
        powerKeys = new ArrayList<String>();
        powerKeys.add("power");
        powerKeys.add("power on");
        powerKeys.add("power off");
        
        // The four directions and ok, plus p_key: 6 entries.
        navigationKeys = new ArrayList<String>();
        navigationKeys.add("ok");
        navigationKeys.add("navigate_up");
        navigationKeys.add("navigate_down");
        navigationKeys.add("navigate_left");
        navigationKeys.add("navigate_right");
        navigationKeys.add("p_key");
        
        // 11 entries ordered 0 to 9 and then -/--, whereas the layout lists put -/-- first and 0
        // last.
        digitKeys = new ArrayList<String>();
        digitKeys.add("0");
        digitKeys.add("1");
        digitKeys.add("2");
        digitKeys.add("3");
        digitKeys.add("4");
        digitKeys.add("5");
        digitKeys.add("6");
        digitKeys.add("7");
        digitKeys.add("8");
        digitKeys.add("9");
        digitKeys.add("-/--");
        
        // 11 entries; sleep is also in fullKeys and timing is also in acKeys.
        acModeKeys = new ArrayList<String>();
        acModeKeys.add("mode");
        acModeKeys.add("power");
        acModeKeys.add("ud_wind_mode_swing");
        acModeKeys.add("heating");
        acModeKeys.add("cooling");
        acModeKeys.add("temperature_up");
        acModeKeys.add("temperature_down");
        acModeKeys.add("ud_wind_mode_fix");
        acModeKeys.add("wind_speed");
        acModeKeys.add("timing");
        acModeKeys.add("sleep");
        
        // f1 through f12 in ascending order, 12 entries.
        functionKeys = new ArrayList<String>();
        functionKeys.add("f1");
        functionKeys.add("f2");
        functionKeys.add("f3");
        functionKeys.add("f4");
        functionKeys.add("f5");
        functionKeys.add("f6");
        functionKeys.add("f7");
        functionKeys.add("f8");
        functionKeys.add("f9");
        functionKeys.add("f10");
        functionKeys.add("f11");
        functionKeys.add("f12");
     
      
       
        
        
        
    }
}
