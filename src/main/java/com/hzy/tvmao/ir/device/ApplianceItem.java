/*
 * A device item marked with kind 1, the kind that DeviceItem.create gives for any value other than
 * 0.
 */
package com.hzy.tvmao.ir.device;

public class ApplianceItem extends DeviceItem {

    public ApplianceItem() {
        setKind(1);
    }

}
