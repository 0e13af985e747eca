/*
 * Turns recognised speech text into an executed command and a JSON report. parseVoiceText builds a
 * context object and runs the semantics script through SementicsParser. It then hands each
 * resulting semantic, in order, to dispatchService, which picks remote, device or EPG handling
 * from the screen context and the semantic's service and deviceType; the first ok result wins.
 * execVoiceCommandOnDevice is a second entry point that applies an already parsed semantics string
 * to one given device. The screen context is shared through PrefStore, so setVoiceContext must run
 * before the reads that follow it.
 */
package com.seldeno.app.voice;

import android.text.TextUtils;
import android.util.Log;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.JsonUtil;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceCommandManager {

    /**
     * Created lazily without locking; getInstance is called both from the UI thread and from the
     * background task in VoiceActivityLauncher.
     */
    private static VoiceCommandManager instance;
    /**
     * Mirrors the stored preference; getVoiceContext overwrites it on every read.
     */
    public int voiceContext = 0;

    public static VoiceCommandManager getInstance() {
        if (instance == null) {
            instance = new VoiceCommandManager();
        }
        return instance;
    }

    public void setVoiceContext(int voiceContext) {
        AppLog.debug(" Change voiceContext to " + voiceContext);
        this.voiceContext = voiceContext;
        // Persisted so that later calls and the launcher see the same context.
        PrefStore.getInstance().putInt("sVoiceContext", this.voiceContext);
    }

    public int getVoiceContext() {
        // Always re-read from preferences, defaulting to 1 when nothing is stored; the value 2
        // selects the TV-screen branches in this class.
        voiceContext = PrefStore.getInstance().getInt("sVoiceContext", 1);
        AppLog.debug(" getVoiceContext " + voiceContext);
        return voiceContext;
    }

    /**
     * @param text        待解析命令
     * @param voiceContext 语音控制时所在的界面上下文，用于处理含糊命令
     * @return JSON字符串形式的结果
     */
    public String parseVoiceText(String text, int voiceContext) {

        // Stored first because every later getVoiceContext call reads it back from preferences.
        setVoiceContext(voiceContext);
        JSONArray array;

        // 用语义文件处理输入
        String sementics = null;
        String resultJson = null;
        JSONObject context = new JSONObject();
        try {
            context.put("voicecontext", getVoiceContext());
            context.put("version", SementicsParser.getScriptVersion());
            context.put("appvercode", AppBuildConfig.versionCode);
            // On the TV screen, the current remote's room id is passed to the script as
            // devicetype.
            if (getVoiceContext() == 2) {
                Device remote = IrController.getInstance().getCurrentRemote();
                if (remote != null) {
                    context.put("devicetype", remote.getRoomId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("初始化语音文件环境失败");
            // Returns null, not a JSON error, when the context cannot be built.
            return resultJson;
        }
        array = SementicsParser.parse(text, context);
        if (array == null) {
            // 脚本执行失败时按无结果处理
            array = new JSONArray();
        }

        sementics = array.toString();
        AppLog.debug("semantic:    " + sementics + " voice context " + getVoiceContext());

        VoiceCMDResult result = null;
        // Semantics are tried in order and an ok result returns at once. Otherwise result holds
        // the last attempt; an element that throws keeps the previous one.
        for (int i = 0; i < array.length(); ++i) {
            try {
                JSONObject semantic = array.getJSONObject(i);
                result = dispatchService(getVoiceContext(), semantic);
                if (result.isOk()) {
                    result.setAppContext(getVoiceContext());
                    result.setText(text);
                    result.setSementics(sementics);
                    result.setScriptVersion(SementicsParser.getScriptVersion());
                    AppLog.debug("text: " + text +
                            "  semantic : " + sementics + " result  " + result +
                            " voice context " + getVoiceContext());

                    // 上传日志
                    resultJson = JsonUtil.toJson(result);
                    if (AppBuildConfig.debugEnabled) {
                        LogManager.getInstance().sendReportAsync("语音控制成功日志", resultJson);
                    }
                    AnalyticsUtils.logEventWithParams(StatKeys.VOICE_CONTROL, result.getExt());

                    return resultJson;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when the array was empty or every element threw.
        if (result == null) {
            // 状态是Error
            result = VoiceCMDResult.create("error", "不能处理的命令", "manager: Error result = null");
        }

        // 添加语音上下文，语义脚本版本
        result.setAppContext(getVoiceContext());
        result.setText(text);
        result.setSementics(sementics);
        result.setScriptVersion(SementicsParser.getScriptVersion());
        resultJson = JsonUtil.toJson(result);


        // 上传failed日志 正式发布后安debug处理
        if (!result.isOk() || AppBuildConfig.debugEnabled) {
            LogManager.getInstance().sendReportAsync("语音控制失败日志", resultJson);
        }

        // 发送数据
        if (result.isOk()) {
            AnalyticsUtils.logEventWithParams(StatKeys.VOICE_CONTROL, result.getExt());

        }
        return resultJson;
    }

    protected VoiceCMDResult dispatchService(int voiceContext, JSONObject semantic) {
        // optString gives an empty string when service is absent, which falls to the final else
        // branches.
        String serviceType = semantic.optString("service");

        VoiceCMDResult result;
        // Context 2 is the TV screen, per the inline comments; there, RC commands may go to the
        // current remote.
        if (voiceContext == 2) {
            if (TextUtils.equals("RC", serviceType)) {
                // 在电视界面的遥控器控制命令
                int deviceType = StringUtils.parseInt(semantic.optString("deviceType"));
                Device currentRemote = IrController.getInstance().getCurrentRemote();
                int roomId = currentRemote != null ? currentRemote.getRoomId() : 0;
                // 未指定类型
                boolean hasRoom = deviceType == 0;
                // 类型与当前遥控器一致
                boolean hasTV = roomId == deviceType || deviceType == 5 && (roomId == 51 || roomId == 52);
                // 指定了品牌
                boolean isOtherRoom = !TextUtils.isEmpty(semantic.optString("brand"));
                // 未指定类型，或类型一致且没品牌，则用遥控器命令解析
                if (hasRoom || (hasTV && !isOtherRoom)) {
                    result = VoiceCommandParser.getInstance().parseRemoteCommand(semantic);
                } else {
                    result = VoiceCommandParser.getInstance().parseDeviceCommand(semantic);
                }

            } else if (TextUtils.equals("EPG", serviceType)) {
                // 在电视界面的EPG控制命令
                result = EpgVoiceProcessor.getInstance().handleCommand(semantic);
            } else {
                // 其它服务：先按设备类型用遥控器或设备命令解析，失败后尝试EPG处理
                int deviceType = StringUtils.parseInt(semantic.optString("deviceType"));
                // deviceType 0 means no device was named, so the current remote is tried first.
                if (deviceType == 0) {
                    result = VoiceCommandParser.getInstance().parseRemoteCommand(semantic);
                    if (result.isOk()) {
                        return result;
                    }
                } else {
                    result = VoiceCommandParser.getInstance().parseDeviceCommand(semantic);
                    if (result.isOk()) {
                        return result;
                    }
                }
                // 从EPG处理
                VoiceCMDResult result1 = tryProcessEpgService(semantic);
                if (result1 != null) {
                    result = result1;
                }

            }
        } else {
            // 在电视之外的所有界面
            if (TextUtils.equals("RC", serviceType)) {
                // 遥控器命令
                result = VoiceCommandParser.getInstance().parseDeviceCommand(semantic);
            } else if (TextUtils.equals("EPG", serviceType)) {
                // EPG 命令
                result = EpgVoiceProcessor.getInstance().handleCommand(semantic);
            } else {
                // 语义脚本没有服务类型，此时返回解析命令的结果
                VoiceCMDResult result1 = VoiceCommandParser.getInstance().parseDeviceCommand(semantic);
                if (result1.isOk()) {
                    result = result1;
                } else {
                    // 尝试EPG处理
                    VoiceCMDResult result2 = tryProcessEpgService(semantic);
                    // 如果epg处理结果空，使用device的返回
                    if (result2 != null) {
                        result = result2;
                    } else {
                        result = result1;
                    }
                }
            }
        }
        return result;
    }

    private VoiceCMDResult tryProcessEpgService(JSONObject semantic) {
        // Parsed with a default of 0, unlike the StringUtils.parseInt calls in dispatchService.
        int deviceType = StringUtils.parseIntOrDefault(semantic.optString("deviceType"), 0);

        // 仅在类型为0或1时尝试EPG处理
        boolean needTryEPG = deviceType == 0
                || deviceType == 1;

        // 如果设置了其它设备,直接走device
        VoiceCMDResult epgResult = null;
        // Types other than 0 and 1 return null, so callers keep their own device result.
        if (needTryEPG) {
            epgResult = EpgVoiceProcessor.getInstance().handleCommand(semantic);
            // 通用命令: 要求命令结果必须有效, 出错反馈给上层.
            if (deviceType == 0 && !epgResult.isOk()) {
                epgResult = VoiceCMDResult.create("error","不能处理的命令","manager: tryProcessEPGService 不能处理的命令");
            }
        }

        return epgResult;
    }

    /**
     * 在语音指令回应中处理指定设备语音命令
     *
     * @param deviceId  被指定的设备ID
     * @param sementics 语音解析
     * @return JSON字符串形式的结果
     */
    public String execVoiceCommandOnDevice(int deviceId, String sementics) {
        VoiceCMDResult result = null;
        // An unknown id produces an error result rather than an exception.
        Device device = IrController.getInstance().getRemoteById(deviceId);
        if (device == null) {
            // device id wrong
            result = VoiceCMDResult.create("error", "不存在这个设备", "execVoiceCommandWithSpecifyDevice : device no exist");
        } else {
            try {
                JSONArray semanticsArray = new JSONArray(sementics);
                // Only the first semantic whose action is temperature or power is executed against
                // this device; the rest are ignored.
                for (int i = 0; i < semanticsArray.length(); ++i) {
                    JSONObject semantic = semanticsArray.getJSONObject(i);
                    // getString throws JSONException when action is missing, and the catch below
                    // turns that into an error result.
                    String action = semantic.getString("action");
                    // 如果包含设置 温度 和 电源
                    if (TextUtils.equals("temperature", action) || TextUtils.equals("power", action)) {
                        result = VoiceCommandParser.getInstance().parseCommand(device, semantic);
                        break;
                    }
                }

                if (result == null) {
                    // semantics invalid
                    result = VoiceCMDResult.create("error", "不能处理的语音指令", "execVoiceCommandWithSpecifyDevice: semantics invalid: " + sementics);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = VoiceCMDResult.create("error", "不能处理的语音指令", "execVoiceCommandWithSpecifyDevice: " + Log.getStackTraceString(e));
            }
        }

        // 添加语音上下文，语义脚本版本
        result.setDebugMsg(result.getDebugMsg() + " deviceId " + deviceId);
        result.setAppContext(getVoiceContext());
        result.setSementics(sementics);
        result.setScriptVersion(SementicsParser.getScriptVersion());

        String resultJson = JsonUtil.toJson(result);

        // 上传failed日志 正式发布后安debug处理
        if (!result.isOk() || AppBuildConfig.debugEnabled) {
            LogManager.getInstance().sendReportAsync("语音控制失败日志", resultJson);
        }

        if (result.isOk()) {
            AnalyticsUtils.logEventWithParams(StatKeys.VOICE_CONTROL, result.getExt());
        }

        return resultJson;
    }
}
