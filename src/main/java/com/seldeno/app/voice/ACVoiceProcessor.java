/*
 * Turns an air-conditioner voice command into an IR send that is worked out from the device's
 * saved AC state. A KKACManagerV2 is set up from the remote's IR data. It is resumed, given the
 * state string stored in PrefStore under acV3ModelStateKey plus the device type, and forced to
 * power on. The action and name are then mapped to a fid and a value, or to a named custom state.
 * Each result passes through saveStateAndRefresh: only an "ok" result writes the new state back
 * under the same key, pauses the manager and broadcasts M_AC_REFRESH, so an error leaves the
 * stored state as it was.
 */
package com.seldeno.app.voice;

import android.content.Intent;
import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.ac.ACFkeyMap;
import com.hzy.tvmao.ir.ac.ACKey;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.AcDiyState;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.IrData;
import com.seldeno.app.service.SimpleDevice;

import java.util.HashMap;
import java.util.List;

/**
 * 空调语音命令处理类
 */
public class ACVoiceProcessor {
    public static VoiceCMDResult processCommand(Device device, String action, String name) {
        KKACManagerV2 manager = new KKACManagerV2();

        IrData irData = device.findRemote().getIrData();
        manager.initIRData(device.findRemote().getBrandId(), irData.exts, irData.keys);
        manager.onResume();
        // An empty default is used when nothing has been saved yet. The key includes the device
        // type, so each type keeps its own state.
        manager.setACStateV2FromString(PrefStore.getInstance().getString(PrefKeys.acV3ModelStateKey + device.getType(), ""));
        // Power is forced on before any fid is sent, so every command below is computed from a
        // powered-on state.
        manager.setPowerState(true);

        String result = "";
        // 空调动作
        ACKey acKey = ACFkeyMap.getACKeyByFKey(action);
        if (acKey != null) {
            // Fids 10 and 9 take the name parsed as an integer. Fid 10 is also what the timing
            // branch further down sends.
            if (acKey.getFid() == 10 || acKey.getFid() == 9) {
                result = manager.sendFid(acKey.getFid(), StringUtils.toInt(name));
            } else if (acKey.getFid() == 2) {
                // parseAcMode turns a mode word into a number, for example "cool" gives 0. An
                // unknown word gives -1, which is still passed to sendFid.
                int acMode = parseAcMode(name);
                result = manager.sendFid(acKey.getFid(), acMode);
            } else if (acKey.getFid() == 1) {
                // For fid 1 the value is 1 only when the name is "off"; "on" or any other name
                // gives 0.
                int param = TextUtils.equals(name, "off") ? 1 : 0;
                result = manager.sendFid(acKey.getFid(), param);
            } else if (acKey.getFid() == 22) {
                // Fid 22 uses the opposite rule: the value is 1 only for "on".
                int param = TextUtils.equals(name, "on") ? 1 : 0;
                result = manager.sendFid(acKey.getFid(), param);
            } else if (acKey.getFid() == 5) {
                int param = StringUtils.toInt(name);
                result = manager.sendFid(acKey.getFid(), param);
            }
            String info = "acprocessor: 发送: 空调键: ackey " + (acKey == null ? "null" : acKey.getfKey()) + " action " + action + " name: " + name + " device " + device.getDeviceId() + " result " + result;
            // If the key's fid matches none of the branches above, result stays "". That contains
            // no "-1", so the current pattern is sent and an "ok" result with an empty message is
            // returned.
            return sendAndBuildResult(device, manager, irData.fre, result, info);
        }
        // 温度 action = temperature name = +
        if (TextUtils.equals(action, "temperature")) {
            if (TextUtils.equals("+", name)) {
                // "+" and "-" step with fids 3 and 4 and value -1. A numeric name is sent with fid
                // -888 and the number itself. Any other name is reported as an error.
                result = manager.sendFid(3, -1);
            } else if (TextUtils.equals("-", name)) {
                result = manager.sendFid(4, -1);
            } else if (StringUtils.isNumeric(name)) {
                result = manager.sendFid(-888, StringUtils.toInt(name));
            } else {
                // An unsupported value is rejected before anything is sent, and the saved state is
                // not touched.
                String info = "acprocessor: error : 不支持的温度命令 action " + action + " name: " + name + " device " + device.getDeviceId();
                return saveStateAndRefresh(device, VoiceCMDResult.create("error", "不支持的温度命令", info), manager);
            }
            String info = "acprocessor: 发送: 空调键: 温度  action " + action + " name: " + name + " device " + device.getDeviceId() + " result " + result;
            return sendAndBuildResult(device, manager, irData.fre, result, info);
        }
        //定时关
        if (TextUtils.equals(action, "timing")) {
            result = manager.sendFid(10, StringUtils.toInt(name));
            String info = "acprocessor: 发送: 定时关 "
                    + " action " + action + " name: " + name + " device " + device.getDeviceId() + " result " + result;
            return sendAndBuildResult(device, manager, irData.fre, result, info);
        }

        //设置风向
        if (TextUtils.equals(action, "wind_direction")) {
            // A non-numeric name falls back to 0 through toIntOrDefault.
            result = manager.sendFid(-889, StringUtils.toIntOrDefault(name, 0));
            String info = "acprocessor: 设置空调风向: "
                    + " action " + action + " name: " + name + " device " + device.getDeviceId() + " result " + result;
            return sendAndBuildResult(device, manager, irData.fre, result, info);
        }

        //自定义状态
        if (TextUtils.isEmpty(name)) {
            String info = "acprocessor: error : 空调自定义的状态为空";
            return saveStateAndRefresh(device, VoiceCMDResult.create("error", "不支持的空调自定义状态", info), manager);
        }
        // The lookup is keyed by device.getType(), the same value that keys the saved state
        // string.
        List<AcDiyState> diyStates = LineupDao.getInstance().findByDeviceId(device.getType());
        if (diyStates != null && !diyStates.isEmpty()) {
            for (int i = 0; i < diyStates.size(); i++) {
                AcDiyState diyState = diyStates.get(i);
                // Entries that are null or have no name are skipped so that equals below cannot
                // run on null.
                if (diyState == null || TextUtils.isEmpty(diyState.getName())) {
                    continue;
                }
                if (diyState.getName().equals(name)) {
                    //判断模式是否支持
                    int model = diyState.getStateList().get(2);
                    if (!manager.isContainsTargetModel(model)) {
                        String info = "该空调不支持这个模式";
                        DialogHelper.showToast(info);
                        return saveStateAndRefresh(device, VoiceCMDResult.create("error", info, "acprocessor: 该空调不支持此模式"), manager);
                    }
                    //process diy state
                    manager.diyStateToACState(diyState.getStateList());
                    //发送情况
                    sendPattern(device, irData.fre, manager);
                    String info = "acprocessor: ok: 发送空调状态 : " + name + " device " + device.getDeviceId();
                    VoiceCMDResult ok = VoiceCMDResult.create("ok", "发送空调状态成功", info);
                    HashMap<String, String> ext = new HashMap<>();
                    ext.put("type", "ac");
                    ok.setExt(ext);
                    ok.setSimpleDevice(SimpleDevice.create(device));
                    return saveStateAndRefresh(device, ok, manager);
                }
            }
            // There are custom states, but none carries the requested name.
            return saveStateAndRefresh(device, VoiceCMDResult.create("error", "空调命令处理错误", "acprocessor: AC命令处理错误"), manager);
        } else {
            AppLog.debug("该空调没有自定义模式");
            String info = "acprocessor: 该空调没有自定义模式";
            return saveStateAndRefresh(device, VoiceCMDResult.create("error", "该空调没有自定义模式", info), manager);
        }
    }

    /**
     * A failure is any result string that contains "-1". The message is that string with every
     * "-1" removed, so "abc-1" becomes "abc", and no pattern is sent. Otherwise the pattern is
     * sent and an "ok" result tagged with type "ac" is returned.
     */
    static private VoiceCMDResult sendAndBuildResult(Device device, KKACManagerV2 manager, int fre, String result, String info) {
        if (result.contains("-1")) {
            return saveStateAndRefresh(device, VoiceCMDResult.create("error", result.replaceAll("-1", ""), info), manager);
        }
        sendPattern(device, fre, manager);
        VoiceCMDResult ok = VoiceCMDResult.create("ok", result, info);
        HashMap<String, String> ext = new HashMap<>();
        ext.put("type", "ac");
        ok.setExt(ext);
        ok.setSimpleDevice(SimpleDevice.create(device));
        return saveStateAndRefresh(device, ok, manager);
    }

    static private VoiceCMDResult saveStateAndRefresh(Device device, VoiceCMDResult result, KKACManagerV2 manager) {
        // The state is saved and the broadcast is sent only for "ok" results.
        if (result.isOk()) {
            String stateString = manager.getACStateV2InString();
            PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + device.getType(), stateString);
            manager.onPause();
            Intent intent = new Intent();
            intent.setAction("M_AC_REFRESH");
            TmApp.getInstance().sendBroadcast(intent);
        }
        return result;
    }

    static private void sendPattern(Device device, int fre, KKACManagerV2 manager) {
        // The pattern is taken from the manager's current state, so it must be called after the
        // fid or custom state has been applied.
        int[] pattern = manager.getACIRPatternIntArray();
        IrManager.getInstance().sendCodes(fre, pattern, 300L);
        // Records this device's last-use time as the current time.
        LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
    }

    /**
     * Maps "hot" to 1, "cool" to 0, "wind" to 3, "auto" to 2 and "dry" to 4. Any other value,
     * including null, gives -1.
     */
    static private int parseAcMode(String name) {
        int acMode = -1;
        if (TextUtils.equals(name, "hot")) {
            acMode = 1;
        } else if (TextUtils.equals(name, "cool")) {
            acMode = 0;
        } else if (TextUtils.equals(name, "wind")) {
            acMode = 3;
        } else if (TextUtils.equals(name, "auto")) {
            acMode = 2;
        } else if (TextUtils.equals(name, "dry")) {
            acMode = 4;
        }
        return acMode;
    }
}
