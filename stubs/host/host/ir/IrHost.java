// Host-side switches for the phone's IR hardware under Robolectric: the emitter
// (ShadowConsumerIrManager, installed by @Config(shadows = ShadowConsumerIrManager.class)) and the
// learner stand-ins of stubs/sdk (Abov, etek ET4007, Gionee F303), which are off unless switched on
// here. reset() before each test: IrManager keeps the driver it chose in a static.
package host.ir;

import android.app.Application;
import android.hardware.IrSelflearning;

import com.abovir.driver.AbovIrDevice;
import com.etek.ircore.RemoteCore;
import com.etek.ircore.RemoteUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Field;
import java.util.List;

public class IrHost {

    /** Switches every learner off, forgets what was sent, and lets IrManager choose its driver again. */
    public static void reset() {
        ShadowConsumerIrManager.reset();
        AbovIrDevice.present = false;
        AbovIrDevice.learnSignal = null;
        AbovIrDevice.sent.clear();
        RemoteUtils.icType = 0;
        RemoteCore.learnSignal = null;
        RemoteCore.sent.clear();
        try {
            Field instance = Class.forName("com.hzy.tvmao.ir.IrManager").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ClassNotFoundException e) {
            // not in this build: nothing chosen yet
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the ConsumerIrManager emitter sent. */
    public static List<ShadowConsumerIrManager.Transmission> transmitted() {
        return ShadowConsumerIrManager.TRANSMITTED;
    }

    /** An Abov IR chip that learns signal: [carrier Hz, cycles, ...] (null: never ready, empty: empty capture). */
    public static void abovLearner(int[] signal) {
        AbovIrDevice.present = true;
        AbovIrDevice.learnSignal = signal;
    }

    /** An etek ET4007 chip that learns raw: [carrier Hz, µs, ...] (null: nothing captured). */
    public static void et4007Learner(int[] raw) {
        RemoteUtils.icType = 2;
        RemoteCore.learnSignal = raw;
    }

    /** A Gionee F303 phone whose LatticeIrService learns cycles at frequency; returns the service. */
    public static IrSelflearning gioneeF303Learner(int frequency, int[] cycles) {
        ShadowBuild.setManufacturer("gionee");
        ShadowBuild.setModel("F303");
        IrSelflearning service = new IrSelflearning();
        service.learnFrequency = frequency;
        service.learnCode = cycles;
        Application app = RuntimeEnvironment.getApplication();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("LatticeIrService", service);
        return service;
    }
}
