/*
 * Learns a key through the device-type screen's menu, saves the learned remote and presses its
 * key, then checks what the IR chip sent. learnPowerOnTv primes IrHost with a captured pattern,
 * walks the menu, the device-type spinner and the learn screen, and maps the learned key onto
 * "power". saveAndPressPower names and saves the remote, opens it from the home list and presses
 * power. settle has to run between steps because learning, saving and sending finish on later
 * main-looper turns.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.abovir.driver.AbovIrDevice;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the device-type screen's menu: learn a key from another remote, save it, press it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class LearnIrTest {

    @Before
    public void setUp() throws Exception {
        RemoteMainActivityTest.resetStores();
        // The app-exit hook becomes a no-op, so an exit requested during the flow runs nothing.
        AppStackManager.exitHook = () -> { };
        IrHost.reset();
    }

    /**
     * Ten rounds each advance the main looper by 100 ms of virtual time and sleep 20 ms of real
     * time. That is 1 s virtual and about 200 ms real, so work posted from other threads reaches
     * the looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Returns the root of the dialog's own layout: the first child of its content frame.
     */
    private static ViewGroup content(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Menu → device type TV → learn one key of another remote and map it onto "power". */
    private static LearnIRActivity learnPowerOnTv() throws Exception {
        // The first number is the carrier and the rest are the captured timings the learner
        // returns.
        IrHost.abovLearner(new int[] {40000, 360, 180, 22, 68});
        ChooseDeviceV2Activity choose = Robolectric.buildActivity(ChooseDeviceV2Activity.class).setup().get();
        RoboMenu menu = new RoboMenu(choose);
        choose.onCreateOptionsMenu(menu);
        choose.onOptionsItemSelected(menu.findItem(R.id.menu_learn_ir));
        Intent next = shadowOf(choose).getNextStartedActivity();
        LearnIRChooseDeviceActivity type = Robolectric.buildActivity(LearnIRChooseDeviceActivity.class, next).setup().get();
        ((Spinner) type.findViewById(R.id.learn_ir_device_type)).setSelection(1); // TV
        type.findViewById(R.id.learn_ir_device_next).performClick();
        LearnIRActivity learn = Robolectric.buildActivity(LearnIRActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();

        learn.findViewById(R.id.learn_ir_next).performClick();
        // Settles at most 50 times, about 50 s of virtual time, until the confirm button shows. If
        // it never shows, the next line fails with a NullPointerException.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_common_ok) == null; i++) {
            settle();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_common_ok).performClick(); // configure
        ViewGroup map = content(ShadowDialog.getLatestDialog());
        ((ListView) map.getChildAt(0)).performItemClick(null, 0, 0); // "power"
        map.getChildAt(1).performClick();
        // The stored pulse is each learned count multiplied by 25, one period of a 40000 Hz
        // carrier in microseconds: 360 becomes 9000, 180 becomes 4500, 22 becomes 550 and 68
        // becomes 1700.
        assertEquals("9000,4500,550,1700", learn.irData.keys.get(0).pulse);

        return learn;
    }

    /** Saves the learned remote, opens it from the home list and presses its power key. */
    private static void saveAndPressPower(LearnIRActivity learn) throws Exception {
        learn.findViewById(R.id.learn_ir_save).performClick();
        ViewGroup name = content(ShadowDialog.getLatestDialog());
        ((EditText) name.getChildAt(0)).setText("Learned TV");
        // The second child of the name dialog confirms the name typed into its first child.
        name.getChildAt(1).performClick();
        settle();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.home_remote_list);
        List<Device> remotes = IrController.getInstance().getRemoteList();
        // The saved remote must be the only one, because setUp emptied the stores.
        assertEquals(1, remotes.size());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        RemoteMainActivity remote = Robolectric.buildActivity(RemoteMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        remote.findViewById(R.id.power).performClick();
        settle();
    }

    @Test
    public void learnedPowerKeyIsSavedAndSendsTheDriversPattern() throws Exception {
        saveAndPressPower(learnPowerOnTv());
        // The phone's Abov chip is both learner and emitter: [carrier, µs...]
        assertEquals(1, AbovIrDevice.sent.size());
        assertArrayEquals(new int[] {40000, 9000, 4500, 550, 1700}, AbovIrDevice.sent.get(0));
    }

    @Test
    public void deletedLearnedKeyNoLongerSends() throws Exception {
        LearnIRActivity learn = learnPowerOnTv();
        ListView keys = (ListView) learn.findViewById(R.id.learn_ir_keys);
        // Deleting the only learned key empties the list. The saved remote then has no power
        // pattern, so pressing power sends nothing.
        keys.getAdapter().getView(0, null, keys).findViewById(R.id.irlearn_item_delete).performClick();
        assertEquals(0, keys.getAdapter().getCount());
        saveAndPressPower(learn);
        assertEquals(0, AbovIrDevice.sent.size());
    }
}
