/*
 * Turns the infrared key set of the code currently held by IrController into per-slot key beans
 * and pushes them onto remote-panel views. buildCustomKeys first asks IrKeyDao for stored beans
 * and, when none exist, picks a layout builder through listForType, saves its output and indexes
 * every bean by slot string and key name in a DualKeyMap. The bind methods then read each view's
 * tag as a slot string, look the bean up in that map, and set the view's enabled state, label and
 * icon. filterKeys separately returns the current keys minus those listed for a layout style.
 */
package com.hzy.tvmao.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.model.db.dao.IrKeyDao;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RemoteKeyUtils {

    /**
     * Prefix of every slot string the builders create (pos_1, pos_2 and so on); a view must carry
     * the same string as its tag for the bind methods to find its bean.
     */
    public static String POS_PREFIX = "pos_";

    /**
     * Returns the current code's keys with every key removed whose fkey appears in the
     * RemoteKeyLists set tied to style, leaving the keys outside that style's set. Style codes 1,
     * 2, 3, 4, 6, 7, 8, 9 and 10 each select one set; any other style removes nothing and returns
     * every key. Example: with keys power and temp_up and style 8, if acKeys contains power only
     * temp_up is returned.
     */
    public static List<IrKey> filterKeys(int style, DualKeyMap<String, String, CustomKeyBean> pairs) {
        // Requires IrController to hold a current code; its IrData keys are the source list.
        IrData irData = IrController.getInstance().getCurrentCode().getIrData();
        List<IrKey> is = new ArrayList<>();
        // Copying into a new list lets the iterator remove entries without altering irData.keys
        // itself.
        is.addAll(irData.keys);
        Iterator<IrKey> iter = is.iterator();
        while (iter.hasNext()) {
            IrKey key = iter.next();
            // The style checks are separate ifs, but since style holds one value at most one of
            // them can remove a given key.
            if (style == 1) {
                if (RemoteKeyLists.basicKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 2) {
                if (RemoteKeyLists.fullKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 3) {
                if (RemoteKeyLists.stbKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 6) {
                if (RemoteKeyLists.inputKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 4) {
                if (RemoteKeyLists.compactKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 7) {
                if (RemoteKeyLists.minimalKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 8) {
                if (RemoteKeyLists.acKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 10) {
                if (RemoteKeyLists.powerKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }
            if (style == 9) {
                if (RemoteKeyLists.navigationKeys.contains(key.fkey)) {
                    iter.remove();
                }
            }

        }
        return is;
    }

    /**
     * 描述:通用的通过Tag绑定数据
     *
     * @param pairs
     */
    public static void bindRemoteKey(DualKeyMap<String, String, CustomKeyBean> pairs, View view, boolean hideUnusedKey) {
        // A missing view or map leaves the view untouched, enabled state included.
        if (view == null || pairs == null) {
            AppLog.debug("view or map is null");
            return;
        }
        // The tag must be a String slot name such as pos_1; a tag of another type makes this cast
        // throw.
        String posStr = (String) view.getTag();
        CustomKeyBean customRemoteKey = pairs.lookup(posStr);
        // With no bean for this slot the view is disabled only when hideUnusedKey is set;
        // otherwise its enabled state stays as it was and nothing else changes.
        if (customRemoteKey == null) {
            AppLog.debug("customRemoteKey is null , pos is " + posStr);
            if (hideUnusedKey) {
                view.setEnabled(false);
            }
            return;
        } else {
            // A slot disabled by an earlier call without a bean becomes usable again once a bean
            // exists.
            view.setEnabled(true);
        }
        if (view instanceof TouchTextView) {
            TouchTextView tv = (TouchTextView) view;
            tv.setText(customRemoteKey.getFname());
            String iconKey=customRemoteKey.getFkey();
            Drawable d;
            // Five key names get dedicated top icons, including BINDPOWER, which getBackHomeKeys
            // and getRemoteCommonKeys add; every other key goes through RemoteIconMapper.
            if (TextUtils.equals(iconKey, "menu")){
                d = TmApp.getInstance().getResources().getDrawable(R.drawable.common_remote_menu_top);
            }else if (TextUtils.equals(iconKey, "homepage")){
                d = TmApp.getInstance().getResources().getDrawable(R.drawable.common_remote_home_top);
            }else if (TextUtils.equals(iconKey, "back")){
                d = TmApp.getInstance().getResources().getDrawable(R.drawable.common_remote_back_top);
            }else if (TextUtils.equals(iconKey, "mute")){
                d = TmApp.getInstance().getResources().getDrawable(R.drawable.common_remote_mute_top);
            }else if (TextUtils.equals(iconKey, "BINDPOWER")){
                d = TmApp.getInstance().getResources().getDrawable(R.drawable.gn_panel_tvonoffbutton_freeze);
            }else {
                d = TmApp.getInstance().getResources().getDrawable(RemoteIconMapper.getRemoteIcon(customRemoteKey.getFkey()));
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have empty bounds and not show.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tv.setCompoundDrawables(null, d, null, null);
        } else if (view instanceof TouchImageView) {
            TouchImageView iv = (TouchImageView) view;
            // Image buttons for mute, back, homepage and menu show only a selector icon with the
            // text cleared; any other key shows its label over the generic circle selector.
            if (TextUtils.equals(customRemoteKey.getFkey(), "mute")){
                iv.setText("");
                iv.setImageResource(R.drawable.remote_mute_selector);
            }else if (TextUtils.equals(customRemoteKey.getFkey(), "back")){
                iv.setText("");
                iv.setImageResource(R.drawable.remote_cir_back_selector);
            }else if (TextUtils.equals(customRemoteKey.getFkey(), "homepage")){
                iv.setText("");
                iv.setImageResource(R.drawable.remote_box_home_selector);
            }else if (TextUtils.equals(customRemoteKey.getFkey(), "menu")){
                iv.setText("");
                iv.setImageResource(R.drawable.remote_box_menu_selector);
            }else{
                iv.setText(customRemoteKey.getFname());
                iv.setImageResource(R.drawable.remote_circle_selector);
            }

        }
    }

    /**
     * 描述:通用的通过Tag绑定数据
     *
     * @param pairs
     */
    public static void bindKeyImage(DualKeyMap<String, String, CustomKeyBean> pairs, View view, boolean hideUnusedKey) {
        // Same slot lookup and enable rules as bindRemoteKey, but the result is shown as an image
        // where one exists.
        if (view == null || pairs == null) {
            AppLog.debug("view or map is null");
            return;
        }
        String posStr = (String) view.getTag();
        CustomKeyBean customRemoteKey = pairs.lookup(posStr);
        if (customRemoteKey == null) {
            AppLog.debug("customRemoteKey is null , pos is " + posStr);
            if (hideUnusedKey) {
                view.setEnabled(false);
            }
            return;
        } else {
            view.setEnabled(true);
        }
        // Only TouchImageView gets content; another view type still has its enabled state set
        // above.
        if (view instanceof TouchImageView) {
            TouchImageView iv = (TouchImageView) view;
            int res = RemoteIconMapper.getRemoteIcon(customRemoteKey.getFkey());
            // When the mapper answers with the remote_common_replace drawable, the key's label is
            // shown as text and the image cleared; any other drawable is shown alone with the text
            // emptied.
            if (res != R.drawable.remote_common_replace) {
                iv.setImageResource(res);
                iv.setText("");
            } else {
                iv.setText(customRemoteKey.getFname());
                iv.setImageDrawable(null);
            }
        }
    }

    /**
     * 描述:通用的通过Tag绑定数据
     *
     */
    public static void bindKeyText(DualKeyMap<String, String, CustomKeyBean> pairs, View view, boolean hideUnusedKey) {
        // Same slot lookup and enable rules as bindRemoteKey, but only text is bound.
        if (view == null || pairs == null) {
            AppLog.debug("view or map is null");
            return;
        }
        String posStr = (String) view.getTag();
        CustomKeyBean customRemoteKey = pairs.lookup(posStr);
        if (customRemoteKey == null) {
            AppLog.debug("customRemoteKey is null , pos is " + posStr);
            if (hideUnusedKey) {
                view.setEnabled(false);
            }
            return;
        } else {
            view.setEnabled(true);
        }

        // Only a TouchTextView receives the label; icons are never touched here.
        if (view instanceof TouchTextView) {
            TouchTextView tv = (TouchTextView) view;
            tv.setText(customRemoteKey.getFname());
        }
    }

    /**
     * Linear search by exact, case-sensitive constant name; returns null when no constant matches,
     * when the array is empty or when name is null, since equals(null) is false.
     */
    static <T extends Enum> T findEnumByName(T[] enums, String name) {
        for (int i = 0; i < enums.length; i++) {
            if (enums[i].name().equals(name)) {
                return enums[i];
            }
        }
        return null;
    }

    /**
     * Binds a text view from the slot named by its tag, with the same enable rules as
     * bindRemoteKey, but picks the top icon by matching the key name against CameraAction
     * constants. A key whose fkey equals a constant's name uses that constant's drawableRes; any
     * other key falls back to remote_common_replace. setCompoundDrawablesWithIntrinsicBounds sizes
     * the drawable itself, so no setBounds step is needed here.
     */
    public static void bindKeyWithIcon(DualKeyMap<String, String, CustomKeyBean> keyPairs, TouchTextView opTvTv15, boolean hideUnusedKey) {
        TouchTextView tv = opTvTv15;
        if (tv == null || keyPairs == null) {
            AppLog.debug("view or map is null");
            return;
        }
        String posStr = (String) tv.getTag();
        CustomKeyBean customRemoteKey = keyPairs.lookup(posStr);
        if (customRemoteKey == null) {
            AppLog.debug("customRemoteKey is null , pos is " + posStr);
            if (hideUnusedKey) {
                tv.setEnabled(false);
            }
            return;
        } else {
            tv.setEnabled(true);
        }
        if (tv instanceof TouchTextView && customRemoteKey != null) {
            tv.setText(customRemoteKey.getFname());
            CameraAction action = findEnumByName(CameraAction.values(), customRemoteKey.getFkey());
            if (action == null) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.remote_common_replace, 0, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, action.drawableRes, 0, 0);
            }
        }
    }

    /**
     * 描述:绑定按键名称
     *
     * @param view
     */
    public static void bindRemoteLabel(DualKeyMap<String, String, CustomKeyBean> pairs, View view, boolean hideUnusedKey) {
        // Same slot lookup and enable rules as bindRemoteKey; the view gets only the bean's label.
        if (view == null || pairs == null) {
            AppLog.debug("view or map is null");
            return;
        }
        String posStr = (String) view.getTag();
        CustomKeyBean customRemoteKey = pairs.lookup(posStr);
        if (customRemoteKey == null) {
            AppLog.debug("customRemoteKey is null , pos is " + posStr);
            if (hideUnusedKey) {
                view.setEnabled(false);
            }
            return;
        } else {
            view.setEnabled(true);
        }
        // Views other than TouchTextView only have their enabled state changed.
        if (view instanceof TouchTextView) {
            TouchTextView tv = (TouchTextView) view;
            tv.setText(customRemoteKey.getFname());
        }
    }

    /**
     * 描述:通用遥控器数据工具
     *
     * @param device
     * @param hideUnusedKey
     * @return
     */

    public static DualKeyMap<String, String, CustomKeyBean> buildCustomKeys(Device device, boolean hideUnusedKey) {
        // Builds the slot map for a device, loading stored beans or generating and saving a
        // default layout.
        DualKeyMap<String, String, CustomKeyBean> pairs = new DualKeyMap<String, String, CustomKeyBean>();
        // Stored beans are looked up with device.getType() as the id, while the default layout
        // below is chosen from device.getRoomId().
        List<CustomKeyBean> remoteKeyPairList = IrKeyDao.getInstance().findByDeviceId(device.getType());
        // A default layout is generated only when nothing is stored; the builders read
        // IrController's current remote and code, so both must be set before this call, and the
        // beans they create carry the current remote's type.
        if (remoteKeyPairList == null || remoteKeyPairList.isEmpty()) {
            remoteKeyPairList = RemoteKeyUtils.listForType(device.getRoomId());
            // A roomId with no builder (5, or anything outside 1 to 10) yields null, and the whole
            // method then returns null rather than an empty map.
            if(remoteKeyPairList == null) {
            	return null;
            }
            // Saving the generated beans means later calls for the same type load them from the
            // DAO instead of regenerating them.
            IrKeyDao.getInstance().saveAll(remoteKeyPairList);
        }
        // Each bean is stored under its slot string and aliased by its key name; the bind methods
        // look beans up by the slot string taken from the view tag.
        for (int i = 0; i < remoteKeyPairList.size(); ++i) {
            CustomKeyBean remoteKeyPair = remoteKeyPairList.get(i);
            pairs.putWithAlias(remoteKeyPair.getPos(), remoteKeyPair.getFkey(), remoteKeyPair);
        }
        return pairs;
    }

    /**
     * Maps a layout code to its builder: 1 common keys, 2 input keys, 3 back and home, 4 DVD, 6
     * menu and back, 7 menu and mute, 8 fan, 9 playback, 10 number keys. Code 5 and any unlisted
     * value return null.
     */
    public static List<CustomKeyBean> listForType(int roomTypeId) {
        List<CustomKeyBean> dbDatas = null;
        switch (roomTypeId) {
            case 1:
                dbDatas = getRemoteCommonKeys();
                break;
            case 2:
                dbDatas = getInputKeys();
                break;
            case 3:
                dbDatas = getBackHomeKeys();
                break;
            case 4:
                dbDatas = getDvdKeys();
                break;
            case 6:
                dbDatas = getMenuBackKeys();
                break;
            case 7:
                dbDatas = getMenuMuteKeys();
                break;
            case 8:
                dbDatas = getFanKeys();
                break;
            case 9:
                dbDatas = getPlaybackKeys();
                break;
            case 10:
                dbDatas = getNumberKeys();
                break;
            default:
                break;
        }
        return dbDatas;
    }

    /**
     * Builds playback-panel beans from the current code's keys, labelled with the IR keys' own
     * fname values. Each slot number is the key's index in allKeys plus one, so slots keep their
     * place when earlier keys are missing: with only play and delete present the result holds
     * pos_3 and pos_6.
     */
    private static List<CustomKeyBean> getPlaybackKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        // Indexing by fkey makes a later key with the same fkey replace an earlier one, so the
        // last duplicate in the IR data wins; every builder below does the same.
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        String[] allKeys = {"record", "stop", "play", "near", "far", "delete"};
        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            int pos = 0;
            for (int i = 0; i < allKeys.length; i++) {
                String ikey = allKeys[i];
                pos = i + 1;
                if (keys.containsKey(ikey)) {
                    datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + pos, ikey, keys.get(ikey).fname));
                }
            }
        }
        return datas;
    }

    /**
     * 获取数字键盘的数据
     *
     * @return
     */
    public static List<CustomKeyBean> getNumberKeys() {
        // Each bean is built from the device type, a slot string, the key name and a label.
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Only keys 1 to 4 are taken, each in the slot of its own digit; other digits are
            // ignored.
            if (keys.containsKey("1")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "1", keys.get("1").fname));
            }
            if (keys.containsKey("2")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "2", keys.get("2").fname));
            }
            if (keys.containsKey("3")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "3", keys.get("3").fname));
            }
            if (keys.containsKey("4")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "4", keys.get("4").fname));
            }
        }
        return datas;
    }

    /**
     * 风扇遥控器数据
     *
     * @return
     */
    public static List<CustomKeyBean> getFanKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Four fan keys each own a fixed slot, pos_1 to pos_4; a missing key leaves its slot
            // without a bean, so with no swing key pos_2 is absent and binding that slot disables
            // or skips its view.
            if (keys.containsKey("timing")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "timing", keys.get("timing").fname));
            }
            if (keys.containsKey("swing")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "swing", keys.get("swing").fname));
            }
            if (keys.containsKey("fan_speed")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "fan_speed", keys.get("fan_speed").fname));
            }
            if (keys.containsKey("swing_mode")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "swing_mode", keys.get("swing_mode").fname));
            }
        }
        return datas;
    }

    public static List<CustomKeyBean> getMenuMuteKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Menu fills pos_1 and mute pos_2; either slot stays empty when its key is missing.
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "menu", keys.get("menu").fname));
            }
            if (keys.containsKey("mute")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "mute", keys.get("mute").fname));
            }
        }
        return datas;
    }

    public static List<CustomKeyBean> getDvdKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Ten fixed slots run from pos_1 for eject to pos_10 for next, following the same
            // fixed-slot rule as the other builders.
            if (keys.containsKey("eject")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "eject", keys.get("eject").fname));
            }
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "menu", keys.get("menu").fname));
            }
            if (keys.containsKey("mute")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "mute", keys.get("mute").fname));
            }
            if (keys.containsKey("play")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "play", keys.get("play").fname));
            }
            if (keys.containsKey("pause")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 5, "pause", keys.get("pause").fname));
            }
            if (keys.containsKey("stop")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 6, "stop", keys.get("stop").fname));
            }
            if (keys.containsKey("rewind")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 7, "rewind", keys.get("rewind").fname));
            }
            if (keys.containsKey("fast_forward")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 8, "fast_forward",
                        keys.get("fast_forward").fname));
            }
            if (keys.containsKey("previous")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 9, "previous", keys.get("previous").fname));
            }
            if (keys.containsKey("next")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 10, "next", keys.get("next").fname));
            }
        }
        return datas;
    }

    public static List<CustomKeyBean> getMenuBackKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Menu fills pos_1 and back pos_2; either slot stays empty when its key is missing.
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "menu", keys.get("menu").fname));
            }
            if (keys.containsKey("back")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "back", keys.get("back").fname));
            }
        }
        return datas;
    }

    /**
     * Builds the back/home layout: back, homepage and menu in pos_1 to pos_3 when present, plus a
     * BINDPOWER entry.
     */
    public static List<CustomKeyBean> getBackHomeKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            if (keys.containsKey("back")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "back", keys.get("back").fname));
            }
            if (keys.containsKey("homepage")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "homepage",
                        keys.get("homepage").fname));
            }
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "menu",
                        keys.get("menu").fname));
            }
        }
        // BINDPOWER goes in pos_4 whatever keys the IR data holds, labelled from the
        // content_text_tvplayer string, so the layout has at least this one bean; bindRemoteKey
        // gives it a dedicated icon.
        datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4,
                "BINDPOWER",
                TmApp.getInstance().getResources().getString(R.string.content_text_tvplayer)));
        return datas;
    }

    public static List<CustomKeyBean> getInputKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Slots pos_1 to pos_5 hold input, menu, back or exit, homepage and mute, each only
            // when its key is present.
            if (keys.containsKey("input")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "input", keys.get("input").fname));
            }
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "menu", keys.get("menu").fname));
            }
            // Back is preferred for pos_3; exit fills that slot only when back is absent, so at
            // most one of them appears.
            if (keys.containsKey("back")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "back", keys.get("back").fname));
            } else if (keys.containsKey("exit")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "exit", keys.get("exit").fname));
            }
            if (keys.containsKey("homepage")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "homepage", keys.get("homepage").fname));
            }
            if (keys.containsKey("mute")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 5, "mute", keys.get("mute").fname));
            }
        }
        return datas;
    }

    /**
     * Builds the common layout; unlike the other builders, labels come from app string resources
     * rather than the IR keys' fname values.
     */
    public static List<CustomKeyBean> getRemoteCommonKeys() {
        Device device = IrController.getInstance().getCurrentRemote();
        IrData key = IrController.getInstance().getCurrentCode().getIrData();
        Map<String, IrKey> keys = new HashMap<>();
        List<IrKey> thirdkeys = key.keys;
        for (int i = 0; i < thirdkeys.size(); i++) {
            IrKey irKey = thirdkeys.get(i);
            keys.put(thirdkeys.get(i).fkey, irKey);
        }

        List<CustomKeyBean> datas = new ArrayList<CustomKeyBean>();
        if (keys != null) {
            // Pos_1 takes menu, or homepage when menu is missing; both get the content_desc_menu
            // label.
            if (keys.containsKey("menu")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "menu", TmApp.getInstance()
                        .getResources().getString(R.string.content_desc_menu)));
            } else if (keys.containsKey("homepage")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 1, "homepage", TmApp.getInstance()
                        .getResources().getString(R.string.content_desc_menu)));
            }
            // Pos_2 prefers last and falls back to the key named look back, each with its own
            // label.
            if (keys.containsKey("last")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "last", TmApp.getInstance().getResources()
                        .getString(R.string.content_text_alternate)));
            } else if (keys.containsKey("look back")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 2, "look back", TmApp.getInstance().getResources()
                        .getString(R.string.text_teststb_lookback)));
            }
            if (keys.containsKey("mute")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 3, "mute", TmApp.getInstance().getResources()
                        .getString(R.string.content_text_silence)));
            }
            // Pos_4 prefers back and falls back to exit, so at most one of them appears.
            if (keys.containsKey("back")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "back", TmApp.getInstance().getResources()
                        .getString(R.string.content_desc_back)));
            } else if (keys.containsKey("exit")) {
                datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 4, "exit", TmApp.getInstance().getResources()
                        .getString(R.string.is_exit)));
            }

        }
        // BINDPOWER is added at pos_5 for every code with a fixed literal label rather than a
        // resource, so the common layout holds at least this bean even when no other key matches.
        datas.add(new CustomKeyBean(device.getType(), POS_PREFIX + 5,
                "BINDPOWER", "电视机"));
        return datas;
    }
}
