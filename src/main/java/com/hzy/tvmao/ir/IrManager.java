/*
 * Picks one infrared transmitter for the phone when the manager is built, and funnels every send
 * through it. initEngine tries drivers in a fixed order through IrEngineFactory, and the first
 * non-null result becomes engine and is started. The order is vendor drivers chosen by
 * Build.MANUFACTURER and MODEL, then chip drivers, then the KitKat API. sendPattern and
 * sendPatternWithDelay turn a pattern string into an int array. sendCodes throttles that array
 * through pendingCodes and queues an IrSendTask on a single-thread executor; the task reads engine
 * and pendingCodes directly. Learning calls go through only when the engine implements
 * LearnControl.
 */
package com.hzy.tvmao.ir;

import android.os.Build;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.driver.AbovIrSender;
import com.hzy.tvmao.ir.driver.Et4003IrSender;
import com.hzy.tvmao.ir.driver.Et4007IrSender;
import com.hzy.tvmao.ir.driver.GioneeF301Ir;
import com.hzy.tvmao.ir.driver.GioneeF303Ir;
import com.hzy.tvmao.ir.driver.HonorIr;
import com.hzy.tvmao.ir.driver.HtcIr;
import com.hzy.tvmao.ir.driver.IrTransmitter;
import com.hzy.tvmao.ir.driver.KitkatIrPulseSender;
import com.hzy.tvmao.ir.driver.KitkatIr;
import com.hzy.tvmao.ir.driver.LearnControl;
import com.hzy.tvmao.ir.driver.LearnListener;
import com.hzy.tvmao.ir.driver.LetvIrSender;
import com.hzy.tvmao.ir.driver.LgeIrSender;
import com.hzy.tvmao.ir.driver.OppoIrSender;
import com.hzy.tvmao.ir.driver.SamsungIrSender;
import com.hzy.tvmao.ir.driver.ZteIrSender;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.VibratorHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IrManager {

    /**
     * Null when no driver could be created. Every send and learn call checks it, and IrSendTask
     * calls send on it from the queue thread.
     */
    IrTransmitter engine;

    private static IrManager instance;

    /**
     * Keys of sends that are queued or running. Each key is made with "" + codes, which is the
     * array's identity string, so a key matches only the same array object. sendCodes adds keys
     * and IrSendTask removes them after its wait. The synchronized wrapper lets the queue thread
     * remove keys while callers add them.
     */
    Set<String> pendingCodes = Collections.synchronizedSet(new HashSet<String>());

    /**
     * One send at a time, in order: IrSendTask waits out each pattern (and its delay) before the
     * next one goes.
     */
    private final ExecutorService sendQueue = Executors.newSingleThreadExecutor();

    /**
     * Shared by all patterns. It flips on each call that gets a two-part "&" pattern, so
     * successive calls send the first part, then the second part, whichever pattern each call
     * passes.
     */
    private boolean alternate = false;

    /**
     * Created on first use. The key callbacks in the device package reach the manager only through
     * this method.
     */
    public static IrManager getInstance() {
        if (instance == null) {
            instance = new IrManager();
        }
        return instance;
    }

    public IrTransmitter getEngine() {
        return engine;
    }

    public String getEngineName() {
        return engine == null ? "Not Found" : engine.getName();
    }

    /**
     * Runs driver detection at once, so creating the manager can already start a transmitter.
     */
    public IrManager() {
        initEngine();
    }

    /**
     * Each step runs only while engine is still null, so the order of steps sets priority. Vendor
     * drivers come first, then Et4003, Et4007 and Abov for any vendor, and KitkatIr last, only on
     * API 19 or higher. E.g. a Samsung phone whose SamsungIrSender can't be created gets
     * KitkatIrPulseSender below API 21 unless it is an SM-N910 or I9500 model. At API 21 it falls
     * through to the chip drivers.
     */
    private void initEngine() {
        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            engine = IrEngineFactory.create(HtcIr.class);
        }
        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("gionee")) {
            // Models containing F301 or F303 get their own driver. Other Gionee models try the
            // F303 driver first, then the F301 driver.
            if (engine == null && Build.MODEL.contains("F301")) {
                engine = IrEngineFactory.create(GioneeF301Ir.class);
            } else if (engine == null && Build.MODEL.contains("F303")) {
                engine = IrEngineFactory.create(GioneeF303Ir.class);
            } else {if (engine == null) engine = IrEngineFactory.create(GioneeF303Ir.class);if (engine == null) engine = IrEngineFactory.create(GioneeF301Ir.class);
            }
        }
        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            engine = IrEngineFactory.create(SamsungIrSender.class);
            if (engine == null && (AppBuildConfig.sdkVersion < 21 && !AppBuildConfig.model.contains("SM-N910") && !AppBuildConfig.model.contains("I9500"))) {
                engine = IrEngineFactory.create(KitkatIrPulseSender.class);
            }
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("ZTE")) {
            AppLog.info("ZTE in");
            // Only these two ZTE models get a driver here; other ZTE phones fall through to the
            // generic chip checks.
            if (Build.MODEL.contains("ZTE S2") || Build.MODEL.contains("ZTE G720")) {
                engine = IrEngineFactory.create(KitkatIrPulseSender.class);
            }
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("nubia")) {
            AppLog.info("nubia in");
            engine = IrEngineFactory.create(ZteIrSender.class);
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            AppLog.info("oppo in");
            engine = IrEngineFactory.create(OppoIrSender.class);
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("LGE")) {
            AppLog.info("LGE in");
            engine = IrEngineFactory.create(LgeIrSender.class);
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            AppLog.info("Huawei in");
            engine = IrEngineFactory.create(HonorIr.class);
        }

        if (engine == null && Build.MANUFACTURER.equalsIgnoreCase("LeMobile")) {
            AppLog.info("LetvIR in");
            engine = IrEngineFactory.create(LetvIrSender.class);
        }
        if (engine == null) {
            AppLog.info("Etek4003IR in");
            engine = IrEngineFactory.create(Et4003IrSender.class);
        }
        if (engine == null) {
            AppLog.info("Etek4007IR in");
            engine = IrEngineFactory.create(Et4007IrSender.class);
        }
        if (engine == null) {
            engine = IrEngineFactory.create(AbovIrSender.class);
            AppLog.info("AbovIR in");
        }
        if (engine == null && Build.VERSION.SDK_INT >= 19) {
            AppLog.info("Default KitKat in");
            engine = IrEngineFactory.create(KitkatIr.class);
        }

        // Starting the engine here makes a found engine ready before the first send; sendCodes
        // starts it again before each send anyway.
        if (engine != null) {
            engine.start();
        }
    }

    public void sendPattern(final int frequency, String pattern) {
        sendPatternWithDelay(frequency, pattern, 0L);
    }

    /**
     * delay is the number of extra milliseconds IrSendTask waits after this send before the queue
     * moves on.
     */
    public void sendPatternWithDelay(final int frequency, String pattern, long delay) {
        AppLog.debug("frequency " + frequency + " pattern " + pattern);
        String str = null;
        // A pattern containing "&" carries two alternatives, and alternate decides which one goes.
        // E.g. for "A&B" one call sends A, the next sends B, then A again. If the split gives
        // fewer than two parts, str stays null.
        if (pattern != null && pattern.contains("&")) {
            String[] array = pattern.split("&");
            if (array.length > 1) {
                if (alternate) {
                    str = array[1];
                    AppLog.debug(alternate + array[1]);
                    alternate = false;
                } else {
                    str = array[0];
                    AppLog.debug(alternate + array[0]);
                    alternate = true;
                }
            }
        }else {
            str = pattern;
        }
        int[] codes = StringUtils.toIntArray(str);

        // Only a parsed, non-null array reaches sendCodes.
        if (codes != null) {
            sendCodes(frequency, codes, delay);
        }
    }
    /**
     * Steps run in this order: throttle, debug report, vibrate, then queue. Vibration happens even
     * when no engine exists; the IR_SEND notification and the queuing need one.
     */
    public void sendCodes(final int frequency, final int[] codes, final long delay) {
        if (codes == null) {
            return;
        }

        AppLog.debug(pendingCodes.size() + " size ");

        // Size is checked and the key added under one lock, so at most six keys are pending. Sizes
        // 0 to 5 admit a new key, and size 6 drops it. Resending the same array object while it is
        // pending adds no new entry.
        synchronized (pendingCodes) {
            if (pendingCodes.size() > 5) {
                AppLog.debug("IR Task was dropped size = " + pendingCodes.size());
                return;
            } else {
                pendingCodes.add("" + codes);
            }
        }

        if (AppBuildConfig.debugEnabled) {
            LogManager.getInstance().reportIrDebug("" + frequency, Arrays.toString(codes));
        }


        VibratorHelper.getInstance().vibrate(VibratorHelper.vibrateLevel);

        if (engine != null) {
            // Started again before every send, so an engine stopped by stopEngine resumes on the
            // next key.
            engine.start();
            NotificationCenter.getInstance().dispatchType(NotificationType.IR_SEND);
            // The single-thread queue runs tasks one after another. Each task blocks the queue
            // until its pattern and its delay are over.
            sendQueue.execute(new IrSendTask(this, codes, frequency, delay));
        } else {
            AppLog.info("No IR Engine found , ir code is " + Arrays.toString(codes));
        }
    }

    /**
     * Leaves engine set; the next sendCodes call starts it again.
     */
    public void stopEngine() {
        if (engine != null)
            engine.stop();
    }

    /**
     * Re-runs detection only when no engine was found before; an existing engine is kept.
     */
    public void ensureEngine() {
        if (engine == null)
            initEngine();
    }

    /**
     * Learning is available only when the chosen driver also implements LearnControl.
     */
    public boolean hasLearner() {
        if (engine instanceof LearnControl)
            return true;
        return false;
    }

    /**
     * Returns whatever the driver's cancelLearning returns, or false when there is no learning
     * driver.
     */
    public boolean isLearnReady() {
        if (hasLearner())
            return ((LearnControl) engine).cancelLearning();
        return false;
    }

    /**
     * Passes the listener to the driver's startLearning and returns its result, or false when
     * there is no learning driver.
     */
    public boolean applyConfig(LearnListener listener) {
        if (hasLearner())
            return ((LearnControl) engine).startLearning(listener);
        return false;
    }
}
