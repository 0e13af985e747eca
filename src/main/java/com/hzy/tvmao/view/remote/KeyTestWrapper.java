/*
 * Base class for the on-screen test remotes: subclasses inflate views and enable keys from the
 * current IrData. Every tap passes through pressKey, which sends the key's pulse pattern by IR,
 * adds the key to a set of distinct pressed keys and broadcasts the running tap count. resolveFid
 * then turns a single distinct key into a fid.
 */
package com.hzy.tvmao.view.remote;

import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.IrData;

import java.util.HashSet;
import java.util.Set;

public class KeyTestWrapper {
    private Set<String> pressedKeys = new HashSet<String>();
    private int pressCount;
    private int powerPressCount;//电源按钮按下次数
    protected IrData irData;

    public KeyTestWrapper() {
    }

    /**
     * 由子类初始化视图
     */
    public void initViews() {

    }

    public void updateViews() {

    }

    public void onClick(View view) {
        String key = (String) view.getTag();
        pressKey(key);
    }

    /**
     * 需要先设置IrData
     */
    public void setIrData(IrData irData) {
        clearPressedKeys();
        this.irData = irData;
        updateViews();
    }

    /**
     * 点击事件中调用
     */
    public void pressKey(String key) {
        // Power is counted only when it is already in the set, so powerPressCount holds repeat
        // presses only.
        if (TextUtils.equals(key, "power") && pressedKeys.contains("power")) {
            powerPressCount++;
        }
        pressedKeys.add(key);
        // pressCount counts every tap, repeats included, and clearPressedKeys does not reset it.
        pressCount++;
        if (irData != null && !TextUtils.isEmpty(key)) {
            IrManager.getInstance().sendPattern(irData.fre, IrController.findPulseByKey(irData.keys, key));
        }
        notifyPressCount();
    }

    private void notifyPressCount() {
        NotificationCenter.getInstance().dispatch(new NotificationEvent(NotificationType.TEST_KEY_PRESSED, pressCount));
    }

    /**
     * 获取出执行这些动作共同对应的foid，如果有两个foid则不好处理，返回0
     */
    public int resolveFid() {
        // Only one distinct key gives an unambiguous fid; no keys or several keys return 0.
        if (pressedKeys.size() == 1) {
            String[] keys = new String[pressedKeys.size()];
            pressedKeys.toArray(keys);
            int fid = StringUtils.parseInt(IrController.getFidFromData(keys[0], irData));
            AppLog.debug("TestIRWrapper按的键相同fid：" + fid);
            return fid;
        } else {
            AppLog.debug("TestIRWrapper按的键不同");
            return 0;
        }
    }

    public void clearPressedKeys() {
        pressedKeys.clear();
        powerPressCount = 0;
    }

    public String getPressedKeysText() {
        StringBuffer sb = new StringBuffer();
        for (String s : pressedKeys) {
            sb.append(s).append(",");
        }
        // Strips the trailing comma, so a set holding power and mute gives "power,mute" in hash
        // order. The set must not be empty, because then lastIndexOf returns -1.
        return sb.substring(0, sb.lastIndexOf(","));
    }
}
