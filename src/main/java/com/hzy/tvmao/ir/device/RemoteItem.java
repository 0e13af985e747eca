/*
 * A remote whose IR codes come from IrDataDao and whose keys are sent by name through IrManager.
 * getIrData loads the codes lazily, and that load also fetches the list of replacement codes.
 * sendKeyWithCallback finds a key by name, swaps in a replacement with the same fid if one exists,
 * and hands the chosen IrData and key to a KeyCallback that does the send. Back and menu names
 * fall back to exit and homepage. Channel numbers go out digit by digit, spaced by the delays in
 * the digit callbacks.
 */
package com.hzy.tvmao.ir.device;

import android.text.TextUtils;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.IrDataDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 遥控器
 * </p>
 */
public class RemoteItem extends DeviceItem {

    // 红外遥控数据
    private IrData irData;
    /**
     * Replacement codes: an entry whose first key has the same fid overrides the remote's key.
     * loadIrData fills this list; it starts empty so a remote given its data by setIrData works too.
     */
    private List<IrData> irDataList = new ArrayList<IrData>();

    public RemoteItem() {
        setKind(0);
    }

    /**
     * Both queries use brandId as the remote id. The second one replaces irDataList with the
     * stored replacements for this model and brand.
     */
    public void loadIrData() {
        irData = IrDataDao.getInstance().queryByRemoteId(getBrandId());
        irDataList = IrDataDao.getInstance().queryBadKeys(getModelId(), getBrandId());
    }

    /**
     * Stores the replacement through the DAO and also appends it in memory, so later sends use it
     * without a reload.
     */
    public void addIrData(IrData irData) {
        IrDataDao.getInstance().saveBadKeyReplace(getModelId(), getBrandId(), irData);
        irDataList.add(irData);
    }

    /**
     * Only the first key whose fkey equals keyName is used. E.g. if "power" has fid 7 and
     * irDataList holds an entry whose first key also has fid 7, that entry's frequency and first
     * key go to the callback instead; the first such entry wins. An unknown name only logs, and a
     * null callback sends nothing.
     */
    public void sendKeyWithCallback(IrData irData, String keyName, KeyCallback callback) {
        IrKey key = null;
        if (irData.keys != null) {
            for (IrKey candidate : irData.keys) {
                if (candidate != null && StringUtils.isEqual(keyName, candidate.fkey)) {
                    key = candidate;
                    break;
                }
            }
        }
        if (key != null) {
            for (IrData ir : irDataList) {
                if (ir.keys != null && ir.keys.size() != 0) {
                    IrKey k = ir.keys.get(0);
                    if (k.fid == key.fid) {
                        if (callback != null) callback.onKey(ir, k);
                        AppLog.debug("replace from:" + irData.fre + "," + key.pulse);
                        AppLog.debug("replace to:" + ir.fre + "," + k.pulse);
                        return;
                    }
                }
            }
            if (callback != null) callback.onKey(irData, key);
        } else {
            AppLog.debug("fkey->" + keyName + "not found");
        }
    }

    /**
     * Same as addIrData: it saves and appends a replacement, and irData itself is left as it is.
     */
    public void updateIrData(IrData irData) {
        addIrData(irData);
    }

    /**
     * brandId doubles as the remote id; loadIrData queries by it.
     */
    public int getRemoteId() {
        return getBrandId();
    }

    public int getLineupId() {
        return getSubType();
    }

    public int getTypeId() {
        return getSubType();
    }

    public IrData getInfo() {
        return getIrData();
    }

    public IrData getRemoteInfo() {
        return getIrData();
    }

    public void setIrData(IrData irData) {
        this.irData = irData;
    }

    /**
     * Loads on demand. When nothing is found, irData stays null and every later call queries
     * again.
     */
    public IrData getIrData() {
        if (irData == null) {
            loadIrData();
        }
        return irData;
    }

    /**
     * A name containing "back" takes the back path even if it also contains "menu". Nothing is
     * sent when no IR data loads.
     */
    public void sendKeyByName(String keyName) {
        IrData irData = getIrData();
        if (irData != null) {
            if (StringUtils.contains(keyName, "back")) {
                this.sendBackKey(keyName);
            } else if (StringUtils.contains(keyName, "menu")) {
                this.sendMenuKey(keyName);
            } else {
                AppLog.debug("prepare send ir key :  " + keyName);
                this.sendKeyWithCallback(irData, keyName, new SendKeyCallback(this));
            }

        }
    }

    /**
     * When the remote has no pulse for this menu name, the "homepage" key is sent instead.
     */
    private void sendMenuKey(String keyName) {
        IrData irData = getIrData();
        if (irData != null && StringUtils.contains(keyName, "menu")) {

            String key = null;
            key = IrController.findPulseByKey(irData.keys, keyName);

            if (TextUtils.isEmpty(key)) {
                keyName = "homepage";
            }
            AppLog.debug("prepare send ir key :  " + keyName);
            this.sendKeyWithCallback(irData, keyName, new MenuKeyCallback(this));
        }
    }

    /**
     * Falls back to the "exit" key when the named back key has no pulse.
     */
    private void sendBackKey(String keyName) {
        IrData irData = getIrData();
        if (irData != null && StringUtils.contains(keyName, "back")) {

            String key = null;
            key = IrController.findPulseByKey(irData.keys, keyName);

            if (TextUtils.isEmpty(key)) keyName = "exit";

            AppLog.debug("prepare send ir key :  " + keyName);
            this.sendKeyWithCallback(irData, keyName, new BackKeyCallback(this));
        }
    }

    /**
     * Meant for 0 to 999, with each digit sent as a key named "0" to "9". E.g. 105 sends "1", "0",
     * "5"; 42 sends "4", "2"; 7 sends "7". A zero tens digit is sent only when there is a hundreds
     * digit. The hundreds and tens callbacks add 300 ms to IrManager's queue wait before the next
     * digit.
     */
    public void sendChannelNumber(int num) {
        IrData irData = getIrData();
        if (irData != null) {// 0-999
            int hundreds = num / 100;
            int tens = (num - hundreds * 100) / 10;
            int units = num % 10;

            AppLog.debug("sending channel num :" + num);

            if (hundreds != 0) {
                AppLog.debug("sending channel num seperately: " + hundreds);
                this.sendKeyWithCallback(irData, "" + hundreds, new HundredsKeyCallback(this));
            }

            if (tens != 0 || hundreds != 0) {
                AppLog.debug("sending channel num seperately: " + tens);
                this.sendKeyWithCallback(irData, "" + tens, new TensKeyCallback(this));
            }

            AppLog.debug("sending channel num seperately: " + units);
            this.sendKeyWithCallback(irData, "" + units, new UnitsKeyCallback(this));
        }
    }
}
