/*
 * Robolectric tests that store an IR remote through IrController, open it by tapping its row in
 * HomeActivity's list, press keys, and check the carrier and pulse pattern that the shadowed
 * ConsumerIrManager recorded in IrHost. setUp clears the database and IR singletons and
 * ControlApiBase's pending tasks. It points the legacy API at CloudServer, installs
 * AccountAppStandIn, swaps AppStackManager.exitHook for a no-op and resets IrHost, so each test
 * starts with no remotes and no transmissions. saveRemote, controllerFromHome, sent and
 * resetStores are static and other test classes reuse them, which relies on this setUp having run
 * first. Transmissions arrive from a worker, so sent polls the main looper and sleeps until enough
 * have been recorded.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.ControlApiBase;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.ShortcutHelper;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.obtatec.account.app.AccountAppStandIn;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved remote opened from the home list (or its shortcut); its keys go to the IR emitter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteMainActivityTest {

    /** The database and the IR cache are singletons that outlive a test: start each test without them. */
    static void resetStores() throws Exception {
        // Each pair is a class name and one of its static fields; nulling the field drops the
        // instance that class had cached, so the next use cannot see an earlier test's database or
        // IR cache.
        String[][] singletons = {{"com.hzy.tvmao.model.db.DbHelper", "instance"}, {"com.hzy.tvmao.model.db.dao.DeviceDao", "instance"},
                {"com.hzy.tvmao.model.db.dao.IrDataDao", "instance"}, {"com.hzy.tvmao.model.db.dao.PannelDao", "instance"},
                {"com.hzy.tvmao.model.db.dao.IrKeyDao", "instance"}, {"com.hzy.tvmao.ir.IrController", "instance"},
                {"com.hzy.tvmao.model.db.dao.LineupDao", "instance"}, {"com.hzy.tvmao.model.db.dao.AlarmDao", "instance"}};
        for (String[] s : singletons) {
            // Class.forName and getDeclaredField throw if a listed class or field no longer
            // exists, so setUp fails outright instead of leaving an old singleton in place.
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            // The target object is null because every listed field is static.
            f.set(null, null);
        }
        // a task of an earlier test whose result never came back keeps its key, which gates the next request
        Field tasks = ControlApiBase.class.getDeclaredField("taskMap");
        // taskMap is static (read with a null target) and is emptied in place, so code holding the
        // same map sees it cleared.
        tasks.setAccessible(true);
        ((Map<?, ?>) tasks.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        resetStores();
        // CloudServer.start returns a base URL, and handing it to LegacyApiConfig sends every
        // legacy API call of the test to that server.
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        AccountAppStandIn.install(RuntimeEnvironment.getApplication());
        // An exit requested through AppStackManager during a test now runs this empty lambda.
        AppStackManager.exitHook = () -> { };
        // IrHost.transmitted starts empty again, so the indexes that sent and the tests use count
        // only this test's presses.
        IrHost.reset();
    }

    /** Saves a remote of roomId whose keys are name,pulse pairs; returns its id. */
    static int saveRemote(int roomId, int fre, String... keys) {
        IrData ir = new IrData();
        // rid is derived from the kind, so each kind gets its own; for example, roomId 2 gives
        // 7000 + 2 = 7002.
        ir.rid = 7000 + roomId;
        ir.fre = fre;
        // keys are read in pairs (name, pulse), so an odd count throws on keys[i + 1]; with no
        // keys, the remote is saved with an empty key list.
        for (int i = 0; i < keys.length; i += 2) {
            IrData.IrKey key = new IrData.IrKey();
            // fid numbers the pairs from 1, and the same name goes into both fkey and fname; for
            // example, "power", p, "mute", q gives fid 1 and fid 2.
            key.fid = i / 2 + 1;
            key.fkey = keys[i];
            key.fname = keys[i];
            key.pulse = keys[i + 1];
            ir.keys.add(key);
        }
        // The returned int is what controllerFromHome later compares with Device.getType() to find
        // the row, and what the tests pass around as the remote's id.
        return IrController.getInstance().insertRemote(ir, "Brand", "Remote " + roomId, roomId, 0, "0");
    }

    /**
     * Returns only the activity; tests that must pause or destroy the screen use
     * controllerFromHome to keep its controller.
     */
    private static RemoteMainActivity openFromHome(int id) throws InterruptedException {
        return controllerFromHome(id).get();
    }

    /** Taps the remote's row in the home list and opens the screen that starts. */
    static ActivityController<RemoteMainActivity> controllerFromHome(int id) throws InterruptedException {
        // setup() runs create, start and resume, so the remote list is filled before it is read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.home_remote_list);
        List<Device> remotes = IrController.getInstance().getRemoteList();
        // This assumes list row i shows getRemoteList().get(i); every row whose type equals id is
        // clicked, and if none matches, nothing is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (remotes.get(i).getType() == id) {
                // The row view comes from the adapter because performItemClick needs one; the
                // position and the row id are both i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Robolectric only records the intent HomeActivity started, so the remote screen is built
        // here from that same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<RemoteMainActivity> remote = Robolectric.buildActivity(RemoteMainActivity.class, intent).setup();
        // Ten rounds of 100 ms looper time plus 20 ms of real sleep give about one second of
        // posted work and 200 ms for background threads to finish loading the remote.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return remote;
    }

    /** Waits for the IR worker to send n patterns and returns what the emitter got. */
    static List<ShadowConsumerIrManager.Transmission> sent(int n) throws InterruptedException {
        // Polls at most 100 rounds (10 s of looper time, at least 2 s real) and stops early once n
        // transmissions exist.
        for (int i = 0; i < 100 && IrHost.transmitted().size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Returns a copy, so later presses do not change the caller's list; on timeout it can hold
        // fewer than n, and the tests check the size or index into it.
        return new ArrayList<ShadowConsumerIrManager.Transmission>(IrHost.transmitted());
    }

    @Test
    public void tvKeyPressTransmitsThatKeysPatternAtItsFrequency() throws Exception {
        // Pulse strings are comma-separated durations, so "9000,4500,560,560" must come back as
        // the int array {9000, 4500, 560, 560} at a 38000 carrier.
        int id = saveRemote(2, 38000, "power", "9000,4500,560,560", "mute", "9000,4500,560,1690");
        RemoteMainActivity remote = openFromHome(id);
        remote.findViewById(R.id.power).performClick();
        List<ShadowConsumerIrManager.Transmission> sent = sent(1);
        assertEquals(1, sent.size());
        assertEquals(38000, sent.get(0).carrier);
        assertArrayEquals(new int[]{9000, 4500, 560, 560}, sent.get(0).pattern);
    }

    @Test
    public void everyKindOfRemoteSendsItsMainKey() throws Exception {
        int[] kinds = {1, 3, 4, 6, 7, 8, 9, 10, 51};
        for (int i = 0; i < kinds.length; i++) {
            // Each kind's main key is looked up under a different name: kind 9 uses "p_key", kind
            // 10 uses "power on", and all the others use "power".
            String key = kinds[i] == 9 ? "p_key" : kinds[i] == 10 ? "power on" : "power";
            // The second pulse value is the kind itself, so each transmission shows which remote
            // sent it; for example, kind 51 sends {100, 51}.
            int id = saveRemote(kinds[i], 38000, key, "100," + kinds[i]);
            RemoteMainActivity remote = openFromHome(id);
            // The key's button is found by a view tag equal to the key name inside
            // remote_main_content.
            remote.findViewById(R.id.remote_main_content).findViewWithTag(key).performClick();
            // IrHost is not reset inside the loop, so transmissions pile up; the i-th kind's
            // pattern sits at index i, after i + 1 sends, for example index 8 for kind 51.
            assertArrayEquals(new int[]{100, kinds[i]}, sent(i + 1).get(i).pattern);
        }
    }

    @Test
    public void acPowerThenWarmerSendsTwoStatesShownAndKeptAfterReopening() throws Exception {
        // Saved with no key pairs, so the two differing transmissions below come from the AC
        // screen's power and heat-up buttons, not from stored pulses.
        int id = saveRemote(52, 38000);
        ActivityController<RemoteMainActivity> ac = controllerFromHome(id);
        ac.get().findViewById(R.id.ac_command_power).performClick();
        ac.get().findViewById(R.id.ac_command_heat_up).performClick();
        List<ShadowConsumerIrManager.Transmission> sent = sent(2);
        assertEquals(2, sent.size());
        assertFalse(Arrays.equals(sent.get(0).pattern, sent.get(1).pattern));
        assertEquals("27", ((TextView) ac.get().findViewById(R.id.ac_state_degree)).getText().toString());
        // The controller is driven through pause, stop and destroy before reopening, so the shown
        // degree of 27 must survive a full close of the screen.
        ac.pause().stop().destroy();
        RemoteMainActivity again = openFromHome(id);
        assertEquals("27", ((TextView) again.findViewById(R.id.ac_state_degree)).getText().toString());
    }

    @Test
    public void channelNumberTypedOnSetTopBoxGoesOutDigitByDigit() throws Exception {
        int id = saveRemote(1, 38000, "1", "100,1", "2", "100,2", "5", "100,5", "power", "100,9");
        RemoteMainActivity remote = openFromHome(id);
        remote.findViewById(R.id.remoter_numpad_btn).performClick();
        // Every dialog shown so far is dismissed, so none stays over the number pad after it
        // opens.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        View pad = remote.findViewById(R.id.remoter_padflipper);
        for (String digit : new String[]{"1", "2", "5"}) {
            pad.findViewWithTag(digit).performClick();
        }
        List<ShadowConsumerIrManager.Transmission> sent = sent(3);
        assertEquals(3, sent.size());
        for (int i = 0; i < 3; i++) {
            // Each saved digit key's pattern is {100, d}, so index 1 of the three transmissions
            // must read 1, 2, 5 in the order typed.
            assertEquals(new int[]{1, 2, 5}[i], sent.get(i).pattern[1]);
        }
    }

    @Test
    public void customKeyOnTheExtendedPadSendsItsCode() throws Exception {
        // power has its own panel button while "subtitle" does not, so the extended pad is
        // expected to hold exactly one entry, sent at the remote's 36000 carrier.
        int id = saveRemote(2, 36000, "power", "100,1", "subtitle", "300,700,300");
        RemoteMainActivity remote = openFromHome(id);
        GridView extPad = (GridView) remote.findViewById(R.id.remoter_extpad);
        assertEquals(1, extPad.getAdapter().getCount());
        extPad.getAdapter().getView(0, null, extPad).performClick();
        List<ShadowConsumerIrManager.Transmission> sent = sent(1);
        assertEquals(36000, sent.get(0).carrier);
        assertArrayEquals(new int[]{300, 700, 300}, sent.get(0).pattern);
    }

    @Test
    public void lightsBrightnessKeyWithNoPanelButtonSendsFromTheOpenedPad() throws Exception {
        int id = saveRemote(10, 38000, "power", "100,1", "brightness_up", "100,37");
        RemoteMainActivity remote = openFromHome(id);
        // The handle opens the pad; the 100 ms idle lets it lay out so getChildAt(0) returns a
        // child instead of null.
        remote.findViewById(R.id.remoter_hanlder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((GridView) remote.findViewById(R.id.remoter_extpad)).getChildAt(0).performClick();
        assertArrayEquals(new int[]{100, 37}, sent(1).get(0).pattern);
    }

    @Test
    public void keysTheRemoteLacksFallBackToExitAndHomepage() throws Exception {
        // The remote has only exit and homepage keys, so back must send {200, 2} and menu {300,
        // 3}, in the order they were tapped.
        int id = saveRemote(2, 38000, "exit", "200,2", "homepage", "300,3");
        RemoteMainActivity remote = openFromHome(id);
        remote.findViewById(R.id.tv_remote_back).performClick();
        remote.findViewById(R.id.tv_remoter_menu).performClick();
        List<ShadowConsumerIrManager.Transmission> sent = sent(2);
        assertArrayEquals(new int[]{200, 2}, sent.get(0).pattern);
        assertArrayEquals(new int[]{300, 3}, sent.get(1).pattern);
    }

    @Test
    public void lastRemoteDeletedByLongPressOnTheHomeListLeavesTheAddButton() throws Exception {
        saveRemote(2, 38000, "power", "100,1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.home_remote_list);
        // The long-click listener is called directly with a null view for position 0, the only
        // row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_device_del).performClick();
        // Deleting takes two dialogs: the device menu's delete entry, then the confirm button of
        // the dialog it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remote_del_ok).performClick();
        assertTrue(home.findViewById(R.id.home_add_device).isShown());
    }

    @Test
    public void shortcutOpensRemoteMainOnThatRemote() throws Exception {
        // A second remote is saved first, so the shortcut has to pick the fan (kind 8) rather than
        // the first row in the list.
        saveRemote(2, 38000, "power", "100,1");
        int id = saveRemote(8, 38000, "power", "100,8");
        ShortcutHelper.getInstance().installShortcut("Fan", id, 8);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // installShortcut announces itself by broadcast; the launch intent is the
        // EXTRA_SHORTCUT_INTENT of the last broadcast sent.
        Intent shortcut = broadcasts.get(broadcasts.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        ShortCutStartActivity start = Robolectric.buildActivity(ShortCutStartActivity.class, shortcut).setup().get();
        AppStartActivity app = Robolectric.buildActivity(AppStartActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A network dialog can appear on the start screen; it is confirmed only if it is showing,
        // so the start can go on.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.dialog_connect_net_ok).performClick();
        }
        Intent next = null;
        // Polls up to 100 rounds until AppStartActivity starts its next screen, which must be
        // RemoteMainActivity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(RemoteMainActivity.class.getName(), next.getComponent().getClassName());
        RemoteMainActivity remote = Robolectric.buildActivity(RemoteMainActivity.class, next).setup().get();
        assertEquals(id, IrController.getInstance().getCurrentRemote().getType());
        remote.findViewById(R.id.fan_remote_power).performClick();
        // Pressing the fan's power button must send {100, 8}, the pattern saved for the shortcut's
        // remote.
        assertArrayEquals(new int[]{100, 8}, sent(1).get(0).pattern);
    }
}
