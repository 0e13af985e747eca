/*
 * Sends usage events and error reports to the Umeng MobclickAgent SDK. The report methods build an
 * event name, often the device type's short name joined to a StatKeys suffix, plus an optional map
 * of string attributes, and pass both through logSimpleEvent or logEventWithParams. That single
 * path tags tracked events from users created today with "_new". When debug mode is on, it only
 * writes events to the debug log instead of sending them. Debug mode starts off, so events go out
 * until setDebug(true) is called.
 */
package com.hzy.tvmao.utils;

import android.content.Context;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.legacy.api.TimeHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Umeng 统计
 */
public class AnalyticsUtils {

    /**
     * Shared switch read by logEventWithParams and reportError; while it is true nothing reaches
     * the analytics SDK.
     */
    private static boolean debugMode = false;
    /**
     * Substrings that mark an event for the new-user split; they are matched with contains, not
     * equality.
     */
    public static List<String> trackedEventKeys;

    /**
     * Keeps the local flag and the SDK in step; the SDK's crash capture is off in debug and on
     * otherwise.
     */
    public static void setDebug(boolean debug) {
        debugMode = debug;
        MobclickAgent.setDebugMode(debug);
        MobclickAgent.setCatchUncaughtExceptions(!debug);
    }

    public static void init() {
        TmApp.getApp();
    }

    public static void logEvent(Context cxt, String eventName) {

        logSimpleEvent(eventName);
    }

    static {
        // Runs when the class loads, so the list is filled before the first event can be checked
        // against it.
        trackedEventKeys = new ArrayList<>();
        trackedEventKeys.add(StatKeys.remoteKeyEvent);
        trackedEventKeys.add(StatKeys.tvTableEvent);
        trackedEventKeys.add(StatKeys.tvDetailIrEvent);
        trackedEventKeys.add(StatKeys.tvIrEvent);
        trackedEventKeys.add(StatKeys.stbRemotePageEvent);
        trackedEventKeys.add(StatKeys.stbTvWallPageEvent);
    }

    /**
     * Matches when any tracked key occurs anywhere in the name, so a prefixed name such as a type
     * short name followed by StatKeys.tvIrEvent also counts; null never matches.
     */
    public static boolean isTrackedEvent(String event) {
        if (event != null) {
            for (String key : trackedEventKeys) {
                if (event.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The brand is joined to the type name with "_" and sent with the type code, under the search
     * event when searchType is true and under the select event otherwise.
     */
    public static void reportRemoteBrand(Context cxt, int type, String brand, boolean searchType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("brand", brand + "_" + Device.getTypeName(type));
        params.put("type", Device.getTypeCode(type));
        if (searchType) {
            logEventWithParams(StatKeys.sfBrandSearchEvent, params);
        } else {
            logEventWithParams(StatKeys.sfBrandSelectEvent, params);
        }
    }

    public static String numKey = "numKey";
    public static String homeKey = "homeKey";
    public static String expandKey = "expandKey";

    public static void reportHomeKey() {
        logSimpleEvent(StatKeys.newSfStbSearchEvent);
    }

    public static void reportNumKey() {
        logSimpleEvent(StatKeys.newSfStbIptvListEvent);
    }

    /**
     * 今天创建的用户为新用户，过了这一天则认为是老用户
     */
    private static boolean isNewUser() {
        // The creation time is stored as a float and read with default 0, so an unset value is the
        // epoch start; both times are reduced to day strings and compared with
        // StringUtils.isSameDay rather than by elapsed time.
        long createTime = (long) PrefStore.getInstance().getFloat(PrefKeys.userCreateTimeKey, 0);
        long now = TimeHelper.getTime();
        String createDay = TimeHelper.formatDay(new Date(createTime));
        String currentDay = TimeHelper.formatDay(new Date(now));
        AppLog.debug("createDay: " + createDay + " currentDay: " + currentDay);
        boolean result = false;
        if (StringUtils.isSameDay(createDay, currentDay)) {
            AppLog.debug("new user");
            result = true;
        }
        return result;
    }

    public static void logSimpleEvent(String event) {
        logEventWithParams(event, null);
    }

    /**
     * The suffix is added before the debug check, so the debug log shows the same name that would
     * be sent; a null map selects the SDK overload without attributes.
     */
    public static void logEventWithParams(String event, Map<String, String> params) {
        //今天新用户的事件单独区分
        if (isTrackedEvent(event) && isNewUser()) {
            // Example: a tracked name "X" logged on the user's creation day becomes "X_new", which
            // is a separate event in the reports.
            event += "_new";
        }
        if (debugMode) {
            AppLog.debug("onEvent was disabled " + event);
        } else {
            if (params == null) {
                MobclickAgent.onEvent(TmApp.getApp(), event);
            } else {
                MobclickAgent.onEvent(TmApp.getApp(), event, params);
            }
        }
    }

    /**
     * Uses the same debug gating as events; the error text goes to the SDK with the application
     * object as context.
     */
    public static void reportError(String error) {
        if (debugMode) {
            AppLog.debug("reportError was disabled " + error);
        } else {
            MobclickAgent.reportError(TmApp.getApp(), error);
        }
    }

    /**
     * Unlike most reports, this one puts the device type into the "type" attribute as its type
     * code instead of into the event name.
     */
    public static void reportSelectDevice(int deviceType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", Device.getTypeCode(deviceType));
        logEventWithParams(StatKeys.sdtSelectDeviceEvent, params);
    }

    /**
     * The event name is the type's short name followed by the suffix, so each device type is
     * counted as a separate event; reportFTipsKnow through reportFNext, the rekey reports and
     * reportPanelSet build their names the same way.
     */
    public static void reportBpSearch(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.bpSearchEvent);
    }

    public static void reportBpChoose(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.bpChooseEvent);
    }

    public static void reportFTipsKnow(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fTipsKnowEvent);
    }

    /**
     * The tested key travels as the "key" attribute, while the type stays in the event name.
     */
    public static void reportFTestKey(int type, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        logEventWithParams(Device.getTypeShortName(type) + StatKeys.fTestKeyEvent, params);
    }

    public static void reportFUt(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fUtEvent);
    }

    public static void reportFGood(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fGoodEvent);
    }

    public static void reportFBad(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fBadEvent);
    }

    public static void reportFSingleTest(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fSingleTestEvent);
    }

    public static void reportSingleSkip(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.singleSkipEvent);
    }

    public static void reportSinglePower(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.singlePowerEvent);
    }

    public static void reportSingleOk(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.singleOkEvent);
    }

    public static void reportSingleCancel(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.singleCancelEvent);
    }

    public static void reportFPre(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fPreEvent);
    }

    public static void reportFNext(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.fNextEvent);
    }

    /**
     * The id is turned into text by concatenation because the attributes are strings; 1203 becomes
     * "1203".
     */
    public static void reportSaveRemote(int type, int remoteId) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("remoteId", "" + remoteId);
        logEventWithParams(Device.getTypeShortName(type) + StatKeys.fSaveRemoteEvent, parmas);
    }

    /**
     * Uses the prefixed-name scheme with the caller's label under "type"; reportPannelKey differs
     * by using one fixed event and the type code.
     */
    public static void reportPanelKey(int type, String label) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("type", label);
        logEventWithParams(Device.getTypeShortName(type) + StatKeys.panelKeyEvent, parmas);
    }

    public static void reportUnused(int deviceType) {
    }

    public static void reportRekeyNoUse(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.rekeyNoUseEvent);
    }

    public static void reportRekeyNeed(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.rekeyNeedEvent);
    }

    /**
     * Id and name form one attribute, e.g. 15 and "TV" give "15_TV".
     */
    public static void reportKeyRepairChoose(int remoteId, String remoteName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("remote", remoteId + "_" + remoteName);
        logEventWithParams(StatKeys.keyRepairChooseKeyEvent, params);
    }

    public static void reportPanelSet(int type) {
        logSimpleEvent(Device.getTypeShortName(type) + StatKeys.panelSetEvent);
    }

    /**
     * 按键
     */
    public static void reportPannelKey(int type) {
        // All device types share one event here; only the type code attribute tells them apart.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", Device.getTypeCode(type));
        logEventWithParams(StatKeys.pannelKeyEvent, params);
    }
    // Other names the callers use for the reports above.
    public static void reportAcirClick(int type) { reportFUt(type); }
    public static void reportHelpClick(int type) { reportFUt(type); }
    public static void reportAcirTitle(int type) { reportFTipsKnow(type); }
    public static void reportKey(int type) { reportFTipsKnow(type); }
    public static void reportTestKey(int type) { reportFSingleTest(type); }
    public static void reportTestKeys(int type, String key) { reportFTestKey(type, key); }
    public static void logKeyTest(int type, String key) { reportFTestKey(type, key); }
    public static void reportKeyTest(int type, String key) { reportFTestKey(type, key); }
    public static void reportAcirFinish(int type) { reportFGood(type); }
    public static void reportRestartTest(int type) { reportFGood(type); }
    public static void reportRetest(int type) { reportFBad(type); }
    public static void reportAcirPrev(int type) { reportFPre(type); }
    public static void reportAcirNext(int type) { reportFNext(type); }
    public static void reportNextKey(int type) { reportFNext(type); }
    public static void reportDialogConfirm(int type) { reportSingleOk(type); }
    public static void reportExtraRids(int type) { reportSingleSkip(type); }
    public static void reportPowerKey(int type) { reportSinglePower(type); }
    public static void reportRemoteSaved(int type, int remoteId) { reportSaveRemote(type, remoteId); }
    public static void reportRemoteKey(int type) { reportPannelKey(type); }
    /**
     * Only records the panel key report through reportPannelKey; it does not drive the vibrator.
     */
    public static void vibrate(int type) { reportPannelKey(type); }
    public static void logKeyReplaceEvent(int type) { reportRekeyNeed(type); }
}
