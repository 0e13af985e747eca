// Host-side stand-in for the phone's IR emitter (android.hardware.ConsumerIrManager, which
// Robolectric 4.18.1 does not shadow): it reports an emitter and records every transmission
// (carrier Hz, pattern in µs), printing one line per transmission. Install with
// @Config(shadows = ShadowConsumerIrManager.class); see IrHost.
package host.ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    public static class Transmission {
        public final int carrier;
        public final int[] pattern;

        Transmission(int carrier, int[] pattern) {
            this.carrier = carrier;
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return carrier + " Hz " + Arrays.toString(pattern);
        }
    }

    /** Sends come from the IR worker thread. */
    public static final List<Transmission> TRANSMITTED = Collections.synchronizedList(new ArrayList<Transmission>());

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        Transmission t = new Transmission(carrierFrequency, pattern.clone());
        TRANSMITTED.add(t);
        System.out.println("[ir] transmit " + t);
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[0];
    }

    @Resetter
    public static void reset() {
        TRANSMITTED.clear();
    }
}
