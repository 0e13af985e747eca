/*
 * Handles voice commands for AC remotes that keep no state model, by sending one of the remote's
 * IR keys by name. A temperature command with "+" or "-" is rewritten to the key names
 * temperature_up and temperature_down, and any other temperature value is rejected at once. Every
 * other action goes to sendIrKey, which looks up a matching key in the remote's key list and sends
 * it through the remote.
 */
package com.seldeno.app.voice;

import android.text.TextUtils;

import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.service.SimpleDevice;

import java.util.HashMap;
import java.util.List;

/**
 * 无状态空调语音命令处理类
 */
public class AcNoStateVoiceProcessor {
    public static VoiceCMDResult processNoStateCommand(Device device, String action, String name) {
        // For example, action "temperature" with name "+" becomes action "temperature_up", which
        // sendIrKey then matches against key fkeys.
        if (TextUtils.equals(action, "temperature") && TextUtils.equals("+", name)) {
            action = "temperature_up";
        } else if (TextUtils.equals(action, "temperature") && TextUtils.equals("-", name)) {
            action = "temperature_down";
        } else if (TextUtils.equals(action, "temperature")) {
            return VoiceCMDResult.create("error", "该空调不支持此功能", "ac_nostate_processor: 该空调不支持此功能");
        }
        //发红外
        return sendIrKey(device, action, name);
    }

    /**
     * The keys are scanned in list order and the first key that matches wins. Within each key, the
     * fkey is compared with the action before the fname is compared with the spoken name, so a
     * name match on an earlier key beats an action match on a later one.
     */
    protected static VoiceCMDResult sendIrKey(Device device, String action, String name) {
        AppLog.debug("device " + device.getDeviceId() + "" + "  action : " + action + "  name : " + name);
        List<IrKey> irKeys = device.findRemote().getIrData().keys;
        for (int i = 0; i < irKeys.size(); i++) {
            IrKey irKey = irKeys.get(i);
            if (TextUtils.equals(action, irKey.fkey)) {
                applyKeyState(device, irKey.fkey);
                AppLog.debug("ac_nostate_processor: ok:  sending  ir key : " + action + " device: " + device.getDeviceId());
                LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
                VoiceCMDResult ok = VoiceCMDResult.create("ok", "发送红外码成功",
                        "ac_nostate_processor: ok: 设备名: " + device.getDeviceId() + " 发送红外key : " + action);
                HashMap<String, String> ext = new HashMap<>();
                ext.put("type", "ac");
                ok.setExt(ext);
                ok.setSimpleDevice(SimpleDevice.create(device));
                return ok;
            } else if (TextUtils.equals(name, irKey.fname)) {
                applyKeyState(device, irKey.fkey);
                LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
                VoiceCMDResult ok = VoiceCMDResult.create("ok", "发送红外码成功",
                        "ac_nostate_processor: ok: 设备名: " + device.getDeviceId() + " 发送红外name : " + action + " key " + irKey.fkey);
                HashMap<String, String> ext = new HashMap<>();
                ext.put("type", "ac");
                ok.setExt(ext);
                ok.setSimpleDevice(SimpleDevice.create(device));
                return ok;
            }
        }
        // The fallback is used only when no key matched, the device's room id is 3 and the action
        // is "pause". It sends the key named "ok".
        if (device.getRoomId() == 3 && TextUtils.equals("pause", action)) {
            applyKeyState(device, "ok");
            LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
            VoiceCMDResult ok = VoiceCMDResult.create("ok", "发送红外码成功",
                    "ac_nostate_processor: ok: 设备名: " + device.getDeviceId() + " 发送红外key ok: " + action);
            HashMap<String, String> ext = new HashMap<>();
            ext.put("type", "ac");
            ok.setExt(ext);
            ok.setSimpleDevice(SimpleDevice.create(device));
            return ok;
        }
        // The error names the device id as the one lacking the function.
        return VoiceCMDResult.create("error", device.getDeviceId() + "不存在此功能",
                "ac_nostate_processor: error: 不存在此红外码Key  : " + action);
    }

    /**
     * Always returns true; the outcome of sendKeyByName is not inspected.
     */
    protected static boolean applyKeyState(Device device, String keyString) {
        device.findRemote().sendKeyByName(keyString);
        return true;
    }

}
