/*
 * Holds one device's remote settings as a flat record for syncing. createFromDevice fills it from
 * a Device plus per-device-type preferences, and the two derived checks carry @JsonIgnore so
 * Jackson skips them. isSameDevice ties a record back to a Device by matching the device id stored
 * in remoteName.
 */
package com.hzy.tvmao.control.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;

public class SyncDataBean {
    private int did;
    private int rid;
    private int deviceType;
    private String remoteName;
    private String brandName;
    private int brandId;
    /**
     * -1 means no lineup; it stays when createFromDevice finds no remote, and isValidLineupId
     * tests for it.
     */
    private int lineupId = -1;
    private int spId;
    private int areaId;
    private String devSrc;
    private String uuid;
    
    public String getDevSrc() {
        return devSrc;
    }
    public void setDevSrc(String devSrc) {
        this.devSrc = devSrc;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    @JsonIgnore
    public boolean isValidLineupId(){
        // Both parts must hold: lineupId 7 with deviceType 1 gives true, while lineupId -1 or
        // deviceType 2 gives false.
        return (-1 != this.lineupId ) && (1 == this.deviceType);
    }
    @JsonIgnore
    public boolean isSameDevice(Device device){
        // Matches the device id string that createFromDevice stores in remoteName; a null device
        // or null device id throws NullPointerException.
        return device.getDeviceId().equals(this.getRemoteName());
    }
    /**
     * deviceType is taken from getRoomId and did from getType, so code reading these fields must
     * follow the same mapping.
     */
    public static SyncDataBean createFromDevice(Device device){
        SyncDataBean bean = new SyncDataBean();
        // The key is the spId prefix joined with the device type, so each type keeps its own
        // value, -1 if never stored; areaId is read the same way.
        bean.setSpId(PrefStore.getInstance().getInt(PrefKeys.spIdKey+device.getType(), -1));
        bean.setRemoteName(device.getDeviceId());
        // Without a remote, rid stays 0 and lineupId keeps its -1 default.
        if(device.findRemote()!=null){
            bean.setRid(device.findRemote().getInfo().rid);
            bean.setLineupId(device.findRemote().getLineupId());
        }
        bean.setAreaId(PrefStore.getInstance().getInt(PrefKeys.areaIdKey+device.getType(), -1));
        bean.setBrandId(device.getRemoteId());
        bean.setBrandName(device.getName());
        bean.setDeviceType(device.getRoomId());
        bean.setDid(device.getType());
        return bean;
    }
    public int getDid() {
        return did;
    }
    public void setDid(int did) {
        this.did = did;
    }
    public int getRid() {
        return rid;
    }
    public void setRid(int rid) {
        this.rid = rid;
    }
    public int getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    public String getRemoteName() {
        return remoteName;
    }
    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }
    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    public int getBrandId() {
        return brandId;
    }
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }
    public int getLineupId() {
        return lineupId;
    }
    public void setLineupId(int lineupId) {
        this.lineupId = lineupId;
    }
    public int getSpId() {
        return spId;
    }
    public void setSpId(int spId) {
        this.spId = spId;
    }
    public int getAreaId() {
        return areaId;
    }
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

}
