/*
 * Turns a parsed voice command (JSON with action, name, brand and deviceType) into an infrared
 * remote action. parseRemoteCommand targets the remote currently on screen. parseDeviceCommand
 * searches the remote list for a device of the requested type and brand, and then either acts on
 * one device, reports that none exists, or returns the candidate list as JSON. parseCommand hands
 * air conditioners (room ids 51 and 52) to their own processors. For other devices it looks for a
 * key matching the action or name, then tries a small table of substitute keys. Each success
 * passes the key to applyStateString, records the last-use time and returns an "ok" result tagged
 * with type "remoter".
 */
package com.seldeno.app.voice;

import android.text.TextUtils;

import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.JsonUtil;
import com.hzy.tvmao.utils.StringUtils;
import com.seldeno.app.data.IrData;
import com.seldeno.app.service.SimpleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VoiceCommandParser extends BaseVoiceProcessor {

    public static VoiceCommandParser instance;

    /**
     * Lazily creates one shared parser; parseRemoteCommand also routes through this instance.
     */
    public static VoiceCommandParser getInstance() {
        if(instance == null) {
            instance = new VoiceCommandParser();
        }
        return instance;
    }

    protected VoiceCMDResult parseRemoteCommand(JSONObject json) {
        Device current = IrController.getInstance().getCurrentRemote();
        if(current != null) {
            return VoiceCommandParser.getInstance().parseCommand(current, json);
        }

        // Without a current remote no command is attempted; the error result carries a user
        // message and a debug detail.
        return VoiceCMDResult.create("error",
                "当前面板不是红外设备",
                "remoter parser:   当前设备不是红外设备");
    }


    protected VoiceCMDResult parseDeviceCommand(JSONObject json) {
        String deviceBrand = json.optString("brand");
        String action = json.optString("action");

        boolean powerCommand = false;

        // Power and temperature commands outside the default voice context (context 0) collect
        // every matching device instead of picking one, so the user can choose among them.
        if(VoiceCommandManager.getInstance().getVoiceContext() != 0) {
            if(TextUtils.equals(action, "power") || TextUtils.equals(action, "temperature")) {
                powerCommand = true;
            }
        }


        String type = json.optString("deviceType");

        // A deviceType that parses to 0 or less skips the search entirely, leaving no device and
        // no candidates, which ends in the error branch below.
        int type_n = StringUtils.toInt(type);

        List<Device> devices = IrController.getInstance().getRemoteList();

        Device current = null;

        List<Device> currents = new ArrayList<>();

        if(type_n > 0) {


            for (int i = 0; i < devices.size(); i++) {
                Device device = devices.get(i);
                int roomId = device.getRoomId();
                // Type 5 also matches room ids 51 and 52, the two air-conditioner kinds handled in
                // parseCommand.
                if(roomId == type_n || (type_n == 5 && (roomId == 51 || roomId == 52))) {
                    String name = device.getName();
                    String identification = device.getDeviceId();

                    // An exact identifier match wins outright and stops the loop, even over
                    // candidates already collected or a more recently updated device.
                    if(TextUtils.equals(deviceBrand + Device.getTypeName(type_n), identification)
                            || TextUtils.equals(deviceBrand, identification)) {//标识符精确匹配
                        current = device;
                        break;
                    }

                    if(powerCommand) {
                        if(TextUtils.isEmpty(deviceBrand)) {
                            currents.add(device);
                        } else if(deviceBrand.contains(name)) {
                            currents.add(device);
                        }
                    } else {
                        if(TextUtils.isEmpty(deviceBrand)) {
                            // Outside power mode the most recently updated match is kept; for
                            // updatedAt values 100 then 200 the second wins, while on a tie the
                            // earlier one is kept because of the >= check.
                            if(current != null && current.getUpdatedAt() >= device.getUpdatedAt()) {
                                continue;
                            }
                            current = device;
                        } else if(deviceBrand.contains(name)) {
                            if(current != null && current.getUpdatedAt() >= device.getUpdatedAt()) {
                                continue;
                            }
                            current = device;
                        }
                    }
                }
            }

            // Only in power mode can currents fill up; a single candidate is used directly, while
            // two or more are returned for the user to choose.
            if(current == null && currents.size() == 1) {//找到一个，就当做找到了
                current = currents.get(0);
            }
        }

        VoiceCMDResult voiceCMDResult;

        if(current != null) {//找到设备
            voiceCMDResult = parseCommand(current, json);
        } else if(currents.isEmpty()){//全部设备都没找到
            String deviceName = deviceBrand + Device.getTypeName(type_n);
            String message;
            String detail;
            if(TextUtils.isEmpty(deviceName)) {
                message = "不能处理的命令";
                detail = "没有主体";
            } else {
                detail = deviceName+"不存在";
                message = detail;
            }
            AppLog.debug(message);
            voiceCMDResult = VoiceCMDResult.create("error", message,
                    "remoter parser:  "+detail);
        } else { //有多个匹配到的设备
            // Several candidates are serialized as SimpleDevice JSON and returned with status
            // "devices" rather than "ok".
            String deviceString = JsonUtil.toJson(toSimpleDevices(currents));
            voiceCMDResult = VoiceCMDResult.create("devices", deviceString,
                    "remoter parser:  "+deviceString);
        }

        return voiceCMDResult;
    }

    @Override
    protected VoiceCMDResult parseCommand(Device device, JSONObject json) {
        String action = json.optString("action");  // ir key
        String name = json.optString("name");
        AppLog.debug("device " + device.getDeviceId()+"  action : " + action + "  name : " + name);
        // Air conditioners carry state, so they are handed off with both action and name instead
        // of using the plain key lookup below.
        if(device.getRoomId() == 51) { //无状态空调

            return AcNoStateVoiceProcessor.processNoStateCommand(device, action, name);

        } else if(device.getRoomId() == 52) { //有状态空调

            return ACVoiceProcessor.processCommand(device, action, name);

        } else {

            List<IrData.IrKey> irkeys = device.findRemote().getIrData().keys;
            // Keys are scanned in list order and the first key whose fkey equals the action or
            // whose fname equals the name is used; a name match still applies that key's fkey.
            for (int i = 0; i < irkeys.size(); i++) {
                IrData.IrKey irKey = irkeys.get(i);
                if(TextUtils.equals(action, irKey.fkey)) {
                    applyStateString(device, irKey.fkey);
                    AppLog.debug("remoter parser:  ok:  sending  ir key : " + action + " device: " + device.getDeviceId());
                    LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
                    VoiceCMDResult result = VoiceCMDResult.create("ok", "发送红外码成功",
                            "remoter parser:  ok: 设备名: " + device.getDeviceId() + " 发送红外key : " + action);
                    HashMap<String, String> ext = new HashMap<>();
                    ext.put("type", "remoter");
                    result.setExt(ext);
                    result.setSimpleDevice(SimpleDevice.create(device));
                    return result;
                } else if(TextUtils.equals(name, irKey.fname)) {
                    applyStateString(device, irKey.fkey);
                    LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
                    VoiceCMDResult result = VoiceCMDResult.create("ok", "发送红外码成功",
                            "remoter parser:  ok: 设备名: " + device.getDeviceId() +" 发送红外name : " + action+" key " + irKey.fkey);
                    HashMap<String, String> ext = new HashMap<>();
                    ext.put("type", "remoter");
                    result.setExt(ext);
                    result.setSimpleDevice(SimpleDevice.create(device));
                    return result;
                }
            }

            // For room id 3, "pause" with no matching key falls back to applying "ok", without
            // checking that the remote has such a key.
            if(device.getRoomId() == 3 && TextUtils.equals("pause", action)) {
                applyStateString(device, "ok");
                LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
                VoiceCMDResult result = VoiceCMDResult.create("ok", "发送红外码成功",
                        "remoter parser:  ok: 设备名: " + device.getDeviceId() +" 发送红外key ok: " + action);
                HashMap<String, String> ext = new HashMap<>();
                ext.put("type", "remoter");
                result.setExt(ext);
                result.setSimpleDevice(SimpleDevice.create(device));
                return result;
            }

            // Substitutes are tried only after no direct match: last uses channel_up, exit and
            // back stand in for each other, and homepage and menu stand in for each other.
            if(TextUtils.equals("last", action)) {
                return sendMappedKey(device, irkeys, action, "channel_up");
            } else if(TextUtils.equals("exit", action)) {
                return sendMappedKey(device, irkeys, action, "back");
            } else if(TextUtils.equals("back", action)) {
                return sendMappedKey(device, irkeys, action, "exit");
            } else if(TextUtils.equals("homepage", action)) {
                return sendMappedKey(device, irkeys, action, "menu");
            } else if(TextUtils.equals("menu", action)) {
                return sendMappedKey(device, irkeys, action, "homepage");
            }

            // No direct, room-specific or substitute key matched, so an error naming the device is
            // returned.
            return VoiceCMDResult.create("error", device.getDeviceId()+"不存在此功能",
                    "remoter parser:  error: 不存在此红外码Key  : " + action);
        }
    }

    // Sends an alternative key when the requested action has no key of its own
    private VoiceCMDResult sendMappedKey(Device device, List<IrData.IrKey> irkeys, String action, String fkey) {
        // The pulse code is only checked for presence; null or empty means the remote lacks the
        // substitute key, and the error result names the requested action rather than the
        // substitute.
        String code = IrController.findPulseByKey(irkeys, fkey);
        if(!TextUtils.isEmpty(code)) {
            // The state applied is the substitute key, not the spoken action.
            applyStateString(device, fkey);
            LogManager.getInstance().updateLastUseDate(System.currentTimeMillis(), device);
            VoiceCMDResult result = VoiceCMDResult.create("ok", "发送红外码成功",
                    "remoter parser:  ok: 设备名: " + device.getDeviceId() +"发送红外action : " + action + " fkey  " + fkey);
            HashMap<String, String> ext = new HashMap<>();
            ext.put("type", "remoter");
            result.setExt(ext);
            result.setSimpleDevice(SimpleDevice.create(device));
            return result;
        } else {
            return VoiceCMDResult.create("error", "不存在此红外码",
                    "remoter parser:  error: 不存在此alternative红外码Key  : " + action);
        }
    }
}
