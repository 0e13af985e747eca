/*
 * Holds one candidate for air-conditioner code matching: a type, its IrData, an optional
 * ACStateV2, and a canUse flag that starts false until setCanUse changes it.
 */
package com.hzy.tvmao.control.bean;

import com.hzy.tvmao.ir.ac.ACStateV2;
import com.seldeno.app.data.IrData;

public class ACMatchCodeBean {

    private int type;
    private IrData irData;
    private boolean canUse = false;

    /**
     * Instance constants, not static, so they are read through an object; nothing in this class
     * uses them.
     */
    public final int KEY_OK = 1;
    public final int KEY_ERROR = 0;
    private ACStateV2 acStateV2;

    public ACMatchCodeBean(int type, IrData irData) {
        this.type = type;
        this.irData = irData;
        this.canUse = false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IrData getIrData() {
        return irData;
    }

    public void setIrData(IrData irData) {
        this.irData = irData;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public ACStateV2 getAcStateV2() {
        return acStateV2;
    }

    public void setAcStateV2(ACStateV2 acStateV2) {
        this.acStateV2 = acStateV2;
    }

}
