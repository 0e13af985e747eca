/*
 * Tests IR learn and send drivers made by IrEngineFactory with ConsumerIrManager shadowed and
 * IrHost set up per test to supply a captured signal. The test class is itself the LearnListener:
 * onLearned and onError store into learned and error. await polls those fields while idling the
 * main looper, so callbacks posted to the main thread are delivered. A test that gets neither
 * callback in time sees both fields still null.
 */
package com.hzy.tvmao.ir.driver;

import android.os.Looper;

import com.hzy.tvmao.ir.IrEngineFactory;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class LearnDriversTest implements LearnListener {

    /**
     * JUnit makes a new instance for each test, so both fields start null in every test.
     */
    private LearnedCode learned;
    private String error;

    @Before
    public void setUp() {
        IrHost.reset();
    }

    @Test
    public void noLearnerByDefaultAndTheEmitterSendsMicroseconds() {
        // After IrHost.reset no learner is set up, and both learner classes come back null from
        // create.
        assertNull(IrEngineFactory.create(AbovIrSender.class));
        assertNull(IrEngineFactory.create(Et4007IrSender.class));
        IrTransmitter kitkat = IrEngineFactory.create(KitkatIr.class);
        kitkat.send(38000, new int[] {9000, 4500, 560});
        assertEquals(38000, IrHost.transmitted().get(0).carrier);
        assertArrayEquals(new int[] {9000, 4500, 560}, IrHost.transmitted().get(0).pattern);
    }

    @Test
    public void abovLearnsCyclesAsMicroseconds() throws Exception {
        // The first value is the carrier and the rest are cycle counts. At 40000 Hz a cycle is 25
        // µs, so 360 → 9000, 180 → 4500, 22 → 550 and 68 → 1700.
        IrHost.abovLearner(new int[] {40000, 360, 180, 22, 68});
        assertTrue(((LearnControl) IrEngineFactory.create(AbovIrSender.class)).startLearning(this));
        await();
        assertEquals(40000, learned.frequency);
        assertEquals("9000,4500,550,1700", learned.pattern);
    }

    @Test
    public void abovEmptyCaptureFails() throws Exception {
        // An empty capture must end in onError with no code.
        IrHost.abovLearner(new int[0]);
        ((LearnControl) IrEngineFactory.create(AbovIrSender.class)).startLearning(this);
        await();
        assertNull(learned);
        assertNotNull(error);
    }

    @Test
    public void gioneeKeepsTheFrameUpToItsSecondGapAndRejectsOverTwoSeconds() throws Exception {
        // At 25 µs per cycle, 1200 → 30000 and 3000 → 75000. The frame stops at the second long
        // gap, so the trailing 22 is dropped.
        IrHost.gioneeF303Learner(40000, new int[] {360, 180, 22, 1200, 22, 3000, 22});
        LearnControl gionee = (LearnControl) IrEngineFactory.create(GioneeF303Ir.class);
        assertTrue(gionee.startLearning(this));
        await();
        assertEquals("9000,4500,550,30000,550,75000", learned.pattern);

        learned = null;
        // 90000 cycles at 40000 Hz is 2.25 s, past the two-second limit, so an error comes back
        // instead of a code.
        IrHost.gioneeF303Learner(40000, new int[] {360, 90000});
        ((LearnControl) IrEngineFactory.create(GioneeF303Ir.class)).startLearning(this);
        await();
        assertNull(learned);
        assertTrue(error.contains("over 2 secs"));
    }

    @Test
    public void gioneeLearningCancelledAndRestartedPollsFromOneLoopOnly() throws Exception {
        // GetLearningStatus is called on polling threads, not the test thread, so the set is
        // synchronized. Its size counts the distinct threads that polled.
        final java.util.Set<Thread> pollers = java.util.Collections.synchronizedSet(new java.util.HashSet<Thread>());
        android.app.LatticeIrService.IrSelflearning service = new android.app.LatticeIrService.IrSelflearning() {
            @Override
            public boolean GetLearningStatus() {
                pollers.add(Thread.currentThread());
                return false;
            }
        };
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        // The anonymous service is served under that system service name. Its status stays false,
        // so learning never completes by itself.
        context.setSystemService("LatticeIrService", service);
        for (LearnControl gionee : new LearnControl[] {new GioneeF301Ir(), new GioneeF303Ir()}) {
            pollers.clear();
            gionee.startLearning(this);
            gionee.cancelLearning();
            // Cancel then start again. After 1.6 s only one thread may have polled, so the loop
            // from the cancelled start must have stopped.
            gionee.startLearning(this);
            Thread.sleep(1600);
            int loops = pollers.size();
            gionee.cancelLearning();
            // Also keeps a late poll from this driver out of the next driver's count, which starts
            // with clear().
            Thread.sleep(600); // the loop's last pass
            assertEquals(1, loops);
        }
    }

    private void await() throws InterruptedException {
        // Up to 100 rounds of 50 ms, stopping as soon as either callback has set its field.
        for (int i = 0; i < 100 && learned == null && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void onLearned(LearnedCode code) {
        learned = code;
    }

    @Override
    public void onError(String msg) {
        error = msg;
    }
}
