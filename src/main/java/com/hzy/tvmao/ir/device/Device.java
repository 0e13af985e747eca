/*
 * Holds one appliance's settings and reaches its remote's IR keys through PannelDao. loadKeys
 * fetches the items for this device's type and keeps an enhanced RemoteItem in remote. findRemote,
 * which getKeys uses, returns the first RemoteItem among the loaded items and loads them on first
 * use. Three static switches map a type number to a display name, a code and a short name, each
 * empty for unknown types. Equality goes by deviceId.
 */
package com.hzy.tvmao.ir.device;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.dao.PannelDao;
import com.hzy.tvmao.utils.RemoteKeyMaps;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 设备
 */

public class Device {

    /**
     * Identity that equals compares.
     */
    private String deviceId;

    // 类型
    private int type;

    // 名称
    private String name;

    // 房间ID
    private int roomId;

    private int remoteId;

    // 顺序
    private int sortOrder;

    private long updatedAt;

    // 包含的按键
    private List<DeviceItem> keys;

    // 遥控设备
    private RemoteItem remote;

    private String serial;

    /**
     * Items are looked up by type, not by deviceId. When several items are RemoteItems, remote
     * ends up holding the enhanced version of the last one.
     */
    public void loadKeys() {

        keys = PannelDao.getInstance().findPannelsByDevice(type);

        for (DeviceItem key : keys) {
            if (key instanceof RemoteItem) {
                remote = (RemoteItem) PannelDao.getInstance().findEnhancedPannel(key.getSubId());
            }
        }
    }

    /**
     * Loads the items on the first call. Returns the plain item from the list, which may be a
     * different object from the enhanced one kept in remote.
     */
    public RemoteItem findRemote() {
        if (keys == null) {
            loadKeys();
        }

        for (DeviceItem key : keys) {
            if (key instanceof RemoteItem) {
                return (RemoteItem) key;
            }
        }
        return null;
    }

    public RemoteItem getRemote() {
        return remote;
    }

    /**
     * The keys of this device's remote, from its IR data; none without IR data.
     */
    public ArrayList<IrData.IrKey> getKeys() {
        RemoteItem item = findRemote();
        IrData irData = item == null ? null : item.getIrData();
        // Returns the IrData's own keys list as it is, even when that is null, not a copy, so
        // changes to it change the remote's data. Without a remote or IR data it returns a new
        // empty list.
        return irData == null ? new ArrayList<IrData.IrKey>() : irData.keys;
    }

    /**
     * Keys a remote of this category has by default (no IR data), named as in RemoteKeyMaps.
     */
    public static ArrayList<IrData.IrKey> getDefaultKeys(int type) {
        // Each map key becomes an IrKey with only fkey set. The order follows HashMap iteration,
        // so it is not fixed. A type with no map gives an empty list.
        ArrayList<IrData.IrKey> list = new ArrayList<IrData.IrKey>();
        HashMap<String, ?> map = RemoteKeyMaps.getKeyMap(type);
        if (map != null) {
            for (String fkey : map.keySet()) {
                IrData.IrKey key = new IrData.IrKey();
                key.fkey = fkey;
                list.add(key);
            }
        }
        return list;
    }

    public void setRemote(RemoteItem remote) {
        this.remote = remote;
    }

    /**
     * Types 5, 51 and 52 share the air-conditioner name, and any other unlisted type gives an
     * empty string. Names come from TmApp's string resources, so the app instance must exist.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return TmApp.getInstance().getResources().getString(R.string.content_text_settopbox);
            case 2:
                return TmApp.getInstance().getResources().getString(R.string.content_text_tvplayer);
            case 3:
                return TmApp.getInstance().getResources().getString(R.string.content_text_box);
            case 4:
                return TmApp.getInstance().getResources().getString(R.string.content_text_dvd);
            case 5:
            case 51:
            case 52:
                return TmApp.getInstance().getResources().getString(R.string.content_text_air_condition);
            case 6:
                return TmApp.getInstance().getResources().getString(R.string.content_text_projector);
            case 7:
                return TmApp.getInstance().getResources().getString(R.string.content_text_power_amplifier);
            case 8:
                return TmApp.getInstance().getResources().getString(R.string.content_text_fan);
            case 9:
                return TmApp.getInstance().getResources().getString(R.string.content_text_slr_camera);
            case 10:
                return TmApp.getInstance().getResources().getString(R.string.content_text_light);
        }

        return "";
    }

    /**
     * Uses the same type grouping as getTypeName, returning fixed upper-case codes.
     */
    public static String getTypeCode(int type) {
        switch (type) {
            case 1:
                return "STB";
            case 2:
                return "TV";
            case 3:
                return "BOX";
            case 4:
                return "DVD";
            case 5:
            case 51:
            case 52:
                return "AC";
            case 6:
                return "PROJECTOR";
            case 7:
                return "AV";
            case 8:
                return "FAN";
            case 9:
                return "SLR_CAMERA";
            case 10:
                return "LIGHT";
        }
        return "";
    }

    /**
     * Uses the same grouping, returning lower-case short names, or "" for unknown types.
     */
    public static String getTypeShortName(int type) {
        switch (type) {
            case 1:
                return "stb";
            case 2:
                return "tv";
            case 3:
                return "box";
            case 4:
                return "dvd";
            case 5:
            case 51:
            case 52:
                return "ac";
            case 6:
                return "pj";
            case 7:
                return "av";
            case 8:
                return "fan";
            case 9:
                return "slr";
            case 10:
                return "light";
        }
        return "";
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns type, the same value as getType, not deviceId or remoteId.
     */
    public int getId() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Compares deviceId only. The other device's id is dereferenced, so both ids must be non-null
     * for this to return.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Device &&
                ((Device) other).getDeviceId().equals(getDeviceId());
    }
}
