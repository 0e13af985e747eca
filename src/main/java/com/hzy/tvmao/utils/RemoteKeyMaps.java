/*
 * Builds the key table for a remote category and answers whether a key name is valid for that
 * category. Each create method fills a new LinkedHashMap from key name to MenuItem, taking a
 * string resource and a drawable resource or 0. getKeyMap maps a category number to one of these
 * builders. isKeyValid combines special rules for digits and "-/--" with a lookup in that table.
 * Nothing is cached, and every call builds fresh maps and items.
 */
package com.hzy.tvmao.utils;

import com.seldeno.app.gionee.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class RemoteKeyMaps {

    /**
     * 电视按键
     */
    private static HashMap<String, MenuItem> createTvKeys() {
        // A LinkedHashMap keeps put order, so callers that iterate the returned map see keys in
        // the order listed here, even though the declared type is HashMap.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        // The map key is repeated as the MenuItem's first argument. isKeyValid looks keys up by
        // the map key alone, so keep the two equal when editing.
        keys.put("power", new MenuItem("power",
                R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("input", new MenuItem("input",
                R.string.content_text_signal_source, R.drawable.tv_remote_source_top));
        keys.put("menu", new MenuItem("menu",
                R.string.content_text_menu, R.drawable.common_remote_menu_top));
        keys.put("back", new MenuItem("back",
                R.string.content_text_back, R.drawable.common_remote_back_top));
        keys.put("homepage", new MenuItem("homepage",
                R.string.text_irdevicekey_homepage, R.drawable.remote_box_home_selector));
        // In every table, the third argument is 0 for volume, ok, navigation and digit entries.
        keys.put("volume_up", new MenuItem("volume_up",
                R.string.text_keyname_v_up, 0));
        keys.put("volume_down", new MenuItem("volume_down",
                R.string.text_keyname_v_down, 0));
        keys.put("mute", new MenuItem("mute",
                R.string.content_text_silence, R.drawable.remote_mute_selector));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        // The digit entries and "-/--" are listed, but for this category isKeyValid returns false
        // for them. For example, isKeyValid(2, "5") returns false.
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * 机顶盒按键
     */
    private static HashMap<String, MenuItem> createSetTopBoxKeys() {
        // Set-top box table. It is the only table with channel_up and channel_down.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.content_text_tvplayer, R.drawable.remote_common_power_3));
        // A second put with the same key replaces the value but keeps the key's first position.
        // The power entry ends up with content_text_settopbox and common_remote_power_top.
        keys.put("power", new MenuItem("power",
                R.string.content_text_settopbox, R.drawable.common_remote_power_top));
        keys.put("menu", new MenuItem("menu",
                R.string.content_text_menu, R.drawable.common_remote_menu_top));
        keys.put("last", new MenuItem("last",
                R.string.content_text_alternate, R.drawable.common_remote_last_top));
        keys.put("volume_up", new MenuItem("volume_up",
                R.string.content_desc_vol_increase, 0));
        keys.put("volume_down", new MenuItem("volume_down",
                R.string.content_desc_vol_decrease, 0));
        keys.put("mute", new MenuItem("mute",
                R.string.content_text_silence, R.drawable.remote_mute_selector));
        keys.put("back", new MenuItem("back",
                R.string.content_desc_back, R.drawable.remote_cir_back_selector));
        // Channel keys appear in no other table here, so isKeyValid accepts them only for category
        // 1.
        keys.put("channel_up", new MenuItem("channel_up",
                R.string.text_keyname_c_up, 0));
        keys.put("channel_down", new MenuItem("channel_down",
                R.string.text_keyname_c_down, 0));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * 基本远程按键
     */
    private static HashMap<String, MenuItem> createBasicRemoteKeys() {
        // Holds the same keys as createTvKeys without input, back and homepage. mute comes before
        // the volume keys, and it uses a different drawable than in the TV table.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("menu", new MenuItem("menu",
                R.string.content_text_menu, R.drawable.common_remote_menu_top));
        keys.put("mute", new MenuItem("mute",
                R.string.content_text_silence, R.drawable.common_remote_mute_top));
        keys.put("volume_up", new MenuItem("volume_up",
                R.string.text_keyname_v_up, 0));
        keys.put("volume_down", new MenuItem("volume_down",
                R.string.text_keyname_v_down, 0));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * 网络盒子按键
     */
    private static HashMap<String, MenuItem> createBoxKeys() {
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.content_text_box, R.drawable.common_remote_power_top));
        // Replaces the power value put just above, keeping its position. The effective entry uses
        // content_text_tvplayer and remote_common_power_3.
        keys.put("power", new MenuItem("power",
                R.string.content_text_tvplayer, R.drawable.remote_common_power_3));
        keys.put("back", new MenuItem("back",
                R.string.content_text_back, R.drawable.common_remote_back_top));
        keys.put("volume_up", new MenuItem("volume_up",
                R.string.text_keyname_v_up, 0));
        keys.put("volume_down", new MenuItem("volume_down",
                R.string.text_keyname_v_down, 0));
        // homepage and menu use content_desc strings and box selector drawables here, unlike in
        // the TV table.
        keys.put("homepage", new MenuItem("homepage",
                R.string.content_desc_home, R.drawable.remote_box_home_selector));
        keys.put("menu", new MenuItem("menu",
                R.string.content_desc_menu, R.drawable.remote_box_menu_selector));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * DVD按键
     */
    private static HashMap<String, MenuItem> createDvdKeys() {
        // eject, pause, rewind, fast_forward, previous and next appear only in this table. play
        // and stop also appear in the camera table.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("eject", new MenuItem("eject",
                R.string.content_text_warehousing, R.drawable.dvd_remote_eject_top));
        keys.put("menu", new MenuItem("menu",
                R.string.content_text_menu, R.drawable.common_remote_menu_top));
        keys.put("mute", new MenuItem("mute",
                R.string.content_text_silence, R.drawable.common_remote_mute_top));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("play", new MenuItem("play",
                R.string.content_desc_play, R.drawable.dvd_remote_play_icon));
        keys.put("pause", new MenuItem("pause",
                R.string.content_desc_pause, R.drawable.dvd_remote_pause_icon));
        keys.put("stop", new MenuItem("stop",
                R.string.text_irdevicekey_stop, R.drawable.dvd_remote_stop_icon));
        keys.put("rewind", new MenuItem("rewind",
                R.string.content_desc_backward, R.drawable.dvd_remote_rewind_icon));
        keys.put("fast_forward", new MenuItem("fast_forward",
                R.string.content_desc_forward, R.drawable.dvd_remote_fast_forward_icon));
        keys.put("previous", new MenuItem("previous",
                R.string.content_desc_previous, R.drawable.dvd_remote_previous_icon));
        keys.put("next", new MenuItem("next",
                R.string.content_desc_next, R.drawable.dvd_remote_next_icon));
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * 风扇按键
     */
    private static HashMap<String, MenuItem> createFanKeys() {
        // Has only five entries, with no ok, navigation or digit keys. So isKeyValid(8, "ok") and
        // isKeyValid(8, "1") both return false.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("timing", new MenuItem("timing",
                R.string.content_text_at_time, R.drawable.common_remote_timing));
        keys.put("swing", new MenuItem("swing",
                R.string.content_text_shake_head, 0));
        keys.put("fan_speed", new MenuItem("fan_speed",
                R.string.content_text_wind_gears, 0));
        keys.put("swing_mode", new MenuItem("swing_mode",
                R.string.content_text_wind_type, 0));

        return keys;
    }

    /**
     * 照明按键
     */
    private static HashMap<String, MenuItem> createLightKeys() {
        // Besides power, this table holds "power on" and "power off", key names that contain a
        // space.
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power",
                new MenuItem("power", R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("power on", new MenuItem("power on",
                R.string.context_text_power_on, R.drawable.light_remote_power_on));
        keys.put("power off", new MenuItem("power off",
                R.string.context_text_power_off, R.drawable.light_remote_power_off));
        // Only digits 1 to 4 are listed. isKeyValid(10, "7") still returns true, because the
        // category-10 digit check runs before any lookup.
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));

        return keys;
    }

    /**
     * 投影仪按键
     */
    private static HashMap<String, MenuItem> createProjectorKeys() {
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        keys.put("power", new MenuItem("power",
                R.string.ac_commands_power, R.drawable.common_remote_power_top));
        keys.put("menu", new MenuItem("menu",
                R.string.content_text_menu, R.drawable.common_remote_menu_top));
        keys.put("back", new MenuItem("back",
                R.string.content_text_back, R.drawable.common_remote_back_top));
        keys.put("volume_up", new MenuItem("volume_up",
                R.string.text_keyname_v_up, 0));
        keys.put("volume_down", new MenuItem("volume_down",
                R.string.text_keyname_v_down, 0));
        // zoom_up and zoom_down appear only in this table.
        keys.put("zoom_up", new MenuItem("zoom_up",
                R.string.content_desc_zoom_in, R.drawable.remote_twokey_zoom_in_selector));
        keys.put("zoom_down", new MenuItem("zoom_down",
                R.string.content_desc_zoom_out, R.drawable.remote_twokey_zoom_out_selector));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("1", new MenuItem("1", R.string.content_text_1, 0));
        keys.put("2", new MenuItem("2", R.string.content_text_2, 0));
        keys.put("3", new MenuItem("3", R.string.content_text_3, 0));
        keys.put("4", new MenuItem("4", R.string.content_text_4, 0));
        keys.put("5", new MenuItem("5", R.string.content_text_5, 0));
        keys.put("6", new MenuItem("6", R.string.content_text_6, 0));
        keys.put("7", new MenuItem("7", R.string.content_text_7, 0));
        keys.put("8", new MenuItem("8", R.string.content_text_8, 0));
        keys.put("9", new MenuItem("9", R.string.content_text_9, 0));
        keys.put("0", new MenuItem("0", R.string.content_text_0, 0));
        keys.put("-/--", new MenuItem("-/--",
                R.string.content_text_charactor, R.drawable.remote_bt_num_right));

        return keys;
    }

    /**
     * 单反相机按键
     */
    private static HashMap<String, MenuItem> createCameraKeys() {
        // Camera table. It has no digits or "-/--".
        HashMap<String, MenuItem> keys = new LinkedHashMap<String, MenuItem>();
        // p_key is put three times. The last put, below the navigation keys, sets the final value
        // to remote_opensenior_normal, while the key keeps this first position.
        keys.put("p_key", new MenuItem("p_key",
                R.string.tag_slr_camera_shutter, R.drawable.selector_remote_camera_bj));
        keys.put("p_key", new MenuItem("p_key",
                R.string.tag_slr_camera_shutter,
                R.drawable.selector_remoter_camera_shutter));
        keys.put("record", new MenuItem("record",
                R.string.slr_commands_record, R.drawable.selector_remoter_camera_record));
        keys.put("stop", new MenuItem("stop",
                R.string.slr_commands_stop, R.drawable.selector_remoter_camera_stop));
        keys.put("play", new MenuItem("play",
                R.string.slr_commands_play, R.drawable.selector_remoter_camera_play));
        keys.put("near", new MenuItem("near",
                R.string.slr_commands_near, R.drawable.selector_remoter_camera_near));
        keys.put("far", new MenuItem("far",
                R.string.slr_commands_far, R.drawable.selector_remoter_camera_far));
        keys.put("delete", new MenuItem("delete",
                R.string.slr_commands_delete, R.drawable.selector_remoter_camera_del));
        keys.put("ok", new MenuItem("ok", R.string.is_positive, 0));
        keys.put("navigate_up", new MenuItem("navigate_up", R.string.text_irdevicekey_up, 0));
        keys.put("navigate_down", new MenuItem("navigate_down", R.string.text_irdevicekey_down,
                0));
        keys.put("navigate_left", new MenuItem("navigate_left", R.string.text_irdevicekey_left,
                0));
        keys.put("navigate_right", new MenuItem("navigate_right",
                R.string.text_irdevicekey_right, 0));
        keys.put("p_key", new MenuItem("p_key",
                R.string.tag_slr_camera_shutter,
                R.drawable.remote_opensenior_normal));

        return keys;
    }
    
    /**
     * Maps a category to its builder: 1 is set-top box, 2 TV, 3 box, 4 DVD, 6 projector, 7 basic,
     * 8 fan, 9 camera and 10 light. Each call returns a newly built map, so a caller can change it
     * without affecting other callers.
     */
    public static HashMap<String, MenuItem> getKeyMap(int cat) {
    	// Stays null for 5, 0, negative values and any other number not listed in the switch.
    	HashMap<String,MenuItem> keyMap = null;
        switch (cat) {
            case 1:
            	keyMap = createSetTopBoxKeys();
            	break;

            case 2:
            	keyMap = createTvKeys();
            	break;
            	
            case 3:
            	keyMap = createBoxKeys();
            	break;
            	
            case 4:
            	keyMap = createDvdKeys();
            	break;
            	
            case 7:
            	keyMap = createBasicRemoteKeys();
            	break;
            	
            case 6:
            	keyMap = createProjectorKeys();
            	break;
            	
            case 8:
            	keyMap = createFanKeys();
            	break;
            	
            case 10:
            	keyMap = createLightKeys();
            	break;
            	
            case 9:
            	keyMap = createCameraKeys();
            	break;
        }
        return keyMap;
    }

    /**
     * 按键是否有效
     * 
     * @return true：有效；false：无效
     */
    public static boolean isKeyValid(int cat, String key) {
        // The checks run in this order. First, a single digit is valid for category 10 with no
        // lookup. Next, "-/--" is invalid everywhere. Then non-digits are looked up. Finally,
        // single digits in other categories are invalid. key must be non-null once cat is not 10,
        // since matches is called on it.
        if (cat==10 && key.matches("[0-9]")) {
            return true;
        }
        // Returns false for every category, including those whose tables list "-/--".
        if ("-/--".equals(key)) {
            return false;
        }
        // matches tests the whole string. So "10" and "" are not treated as digits and go to the
        // table lookup, where neither is found.
        if (!key.matches("[0-9]")) {
            // cat must be a category listed in getKeyMap here, because any other value yields null
            // and containsKey would then throw. For example, isKeyValid(4, "play") finds play in
            // the DVD table and returns true.
            HashMap<String, MenuItem> keyMap = getKeyMap(cat);
            return keyMap.containsKey(key);
        }
        // Reached only for a single digit outside category 10. isKeyValid(7, "3") returns false
        // even though the basic table has "3".
        return false;
    }

}
