/*
 * Base for the items under a device. create maps kind 0 to a RemoteItem and any other kind to an
 * ApplianceItem, and the two subclasses set kind 0 and 1 in their constructors. The fields are
 * plain values read and written by the DAOs and by RemoteItem.
 */
package com.hzy.tvmao.ir.device;

/**
 * 子元素
 */

public abstract class DeviceItem {

    private String label;
    private int kind;
    /**
     * Stays -1 until set; RemoteItem reports it as both its lineup id and its type id.
     */
    private int subType = -1;
    /**
     * Device.loadKeys passes this to PannelDao to fetch the enhanced RemoteItem.
     */
    private int subId;

    /**
     * RemoteItem uses brandId as the remote id when loading and saving IR data.
     */
    private int brandId;
    private int modelId;
    private String code;

    public static DeviceItem create(int kind) {
        if (kind == 0) return new RemoteItem();
        return new ApplianceItem();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
