/*
 * Builds report strings and queues them as Runnables on the executor inherited from
 * ControlApiBase, so callers return at once. User actions are skipped in debug mode. "stb_merr"
 * actions go to a runnable that adds the IR engine name. Four tune-in logging methods all lead
 * into reportTuneIn, which reads the bound device from preferences.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.dao.DeviceDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

/**
 * Sends debug reports and user-action reports. Every network send runs on the shared executor.
 */
public class LogManager extends ControlApiBase {
    private static LogManager instance;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public void reportIrDebug(String irFrequency, String irPattern) {
        // The report type is a string resource. The info is newline-separated "Label: value" lines
        // for SDK, phone model, IR engine, frequency and pattern.
        sendReportAsync(TmApp.getInstance().getResources().getString(R.string.text_report_control_debug), "PhoneSDK: " + AppBuildConfig.phoneSdk + "\nPhoneModel: " + AppBuildConfig.phoneModel + "\nIREnghne: " + IrManager.getInstance().getEngineName() + "\nIRFrequency: " + irFrequency + "\nIRPattern: " + irPattern + "\n");
    }

    public void sendReportAsync(String type, String info) {
        executor.execute(new SendReportRunnable(this, type, info));
    }

    public void reportUserAction(String type, String param) {
        if (AppBuildConfig.debugMode) {
            AppLog.debug("Will not reportUserAction in debug mode " + type + "  " + param);
        } else if (TextUtils.equals(type, "stb_merr")) {
            // This runnable takes param before type, the reverse of the argument order in the
            // other branch.
            executor.execute(new StbErrorReportRunnable(this, param, type));
        } else {
            executor.execute(new UserActionReportRunnable(this, type, param));
        }
    }

    public void updateLastUseDate(long deviceId, Device device) {
        DeviceDao.getInstance().updateLastUseDate(deviceId, device);
    }

    public void reportTuneIn(int channel, String playing, short source) {
        // The bound device ID comes from preferences and defaults to -1 when nothing has been
        // stored.
        int id = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
        Device remoteById = IrController.getInstance().getRemoteById(id);
        RemoteItem findRemote = remoteById == null ? null : remoteById.findRemote();
        // Reported as brand,model,channel,program,source; -1 when no remote is bound.
        StringBuffer buffer = new StringBuffer();
        buffer.append(findRemote == null ? "-1" : findRemote.getBrandId()).append(",");
        buffer.append(findRemote == null ? "-1" : findRemote.getModelId()).append(",");
        buffer.append(channel).append(",");
        buffer.append(playing).append(",");
        // For example, brand 3, model 7, channel 15, program "News" and source 2 give
        // "3,7,15,News,2".
        reportUserAction("tunein", buffer.append(source).toString());
    }

    /**
     * logPlay, logSendIr, logChannelSwitch and countChannelSwitch differ only in name, and each
     * sends the same tunein report.
     */
    public void logPlay(int channel, String playing, short source) {
        reportTuneIn(channel, playing, source);
    }

    public void logSendIr(int channel, String playing, short source) {
        reportTuneIn(channel, playing, source);
    }

    public void logChannelSwitch(int channel, String playing, short source) {
        reportTuneIn(channel, playing, source);
    }

    public void countChannelSwitch(int channel, String playing, short source) {
        reportTuneIn(channel, playing, source);
    }
}
