/*
 * Tests the screens reached from RemoteSettingActivity: editing the remote's name, showing its
 * provider, deleting it, replacing a broken key, and binding a TV to a set-top box, plus the SLR
 * timer screen. setUp reuses AddRemoteTest's setUp, and the flows use AddRemoteTest's await,
 * awaitNextScreen, tapBrand and pressPower and RemoteMainActivityTest's saveRemote,
 * controllerFromHome and sent. Each step takes the intent the previous screen started and builds
 * the next activity from it, because Robolectric does not launch it. After a change,
 * IrController.initCache is called before reopening the remote, so the checks see what was saved
 * rather than what was cached.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.view.activity.badkey.ChooseSLRBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ChooseTvBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ReplaceBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.TestReplaceBrokenKeyActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Managing the current remote from its settings screen: rename, provider, then delete; repair a broken key; unbind the box's TV. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteSettingTest {

    @Before
    public void setUp() {
        // The state is prepared by AddRemoteTest's setUp on a fresh instance, so both classes
        // start each test alike.
        new AddRemoteTest().setUp();
    }

    /** A saved Hisense TV remote (the server replacement's remote 211, brand 201) with its power and volume-up keys. */
    static int oldTv() {
        IrData ir = new IrData();
        ir.rid = 211;
        ir.fre = 38000;
        // Each row is fid, key name, pulse: fid 1 is power and fid 2 is volume_up, the key later
        // fetched as broken.
        for (String[] k : new String[][]{{"1", "power", "9000,4500,560,560"}, {"2", "volume_up", "9000,4500,560,1690"}}) {
            IrData.IrKey key = new IrData.IrKey();
            key.fid = Integer.parseInt(k[0]);
            key.fkey = k[1];
            key.fname = k[1];
            key.pulse = k[2];
            ir.keys.add(key);
        }
        // The last argument is null here, where RemoteMainActivityTest.saveRemote passes "0".
        return IrController.getInstance().insertRemote(ir, "Old TV", "Hisense", 2, 201, null);
    }

    @Test
    public void remoteRenamedItsProviderShownThenDeleted() throws Exception {
        final int id = oldTv();
        // The remote is taken out of IrController's cache right after saving, before the settings
        // screen is built with no intent.
        IrController.getInstance().removeFromCache(id);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_edit).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class, edit).setup().get();
        ((EditText) save.findViewById(R.id.et_remoter_name)).setText("Bedroom TV");
        save.findViewById(R.id.btn_save_remoter).performClick();
        // The saved name is read back through getDeviceId() on the stored remote.
        assertEquals("Bedroom TV", IrController.getInstance().getRemoteById(id).getDeviceId());

        settings.findViewById(R.id.remote_set_provider).performClick();
        DeviceProviderActivity provider = Robolectric.buildActivity(DeviceProviderActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The phone number arrives asynchronously, so await retries until telView has text and
        // then returns the activity as a non-null result.
        assertNotNull(AddRemoteTest.await(() -> provider.telView.getText().length() > 0 ? provider : null));
        assertEquals("400-800-1201", provider.telView.getText().toString());

        settings.findViewById(R.id.remote_set_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_remote_del_ok).performClick();
        // Deletion finishes in the background; the lambda returns the id only once getRemoteById
        // gives null, because await treats null as not ready yet.
        assertNotNull(AddRemoteTest.await(() -> IrController.getInstance().getRemoteById(id) == null ? id : null));
    }

    @Test
    public void repairedVolumeKeySendsTheReplacementsPatternAfterReloadAndPowerKeepsItsOwn() throws Exception {
        int id = oldTv();
        IrController.getInstance().removeFromCache(id);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_repair).performClick();
        ChooseTvBrokenKeyActivity choose = Robolectric.buildActivity(ChooseTvBrokenKeyActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The volume-up button is chosen as the broken key, which matches fid 2 of the saved
        // remote.
        choose.findViewById(R.id.remoter_twokey_up).performClick();
        ReplaceBrokenKeyActivity intro = Robolectric.buildActivity(ReplaceBrokenKeyActivity.class,
                AddRemoteTest.awaitNextScreen(choose)).setup().get();
        intro.findViewById(R.id.btn_start_test).performClick();
        TestReplaceBrokenKeyActivity test = Robolectric.buildActivity(TestReplaceBrokenKeyActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        test.findViewById(R.id.fl_press_test_broken_key).performClick();
        int[] tried = AddRemoteTest.await(() -> IrHost.transmitted().isEmpty() ? null : IrHost.transmitted().get(0).pattern);
        // Arrays.toString output with spaces removed (for example, [1, 2] becomes "[1,2]") is
        // compared with the broken key's pulse from ApiClient2 wrapped in brackets; the tried code
        // must differ from it.
        assertFalse(Arrays.toString(tried).replace(" ", "").equals("[" + ApiClient2.fetchSingleBrokenIr("211", "2").data.keys.get(0).pulse + "]")); // not the broken remote's own code
        test.findViewById(R.id.test_ir_bm_single_key_useful_good).performClick();
        // Confirming the replacement starts RemoteMainActivity, and building it completes the
        // repair flow before storage is reloaded.
        Robolectric.buildActivity(RemoteMainActivity.class, AddRemoteTest.awaitNextScreen(test)).setup();

        // read back from storage: the repaired volume key sends the replacement, power its own pattern
        IrController.getInstance().initCache();
        RemoteMainActivity remote = RemoteMainActivityTest.controllerFromHome(id).get();
        remote.findViewById(R.id.remoter_twokey_up).performClick();
        remote.findViewById(R.id.power).performClick();
        // sent(3) holds the test press at index 0, then volume up at index 1, which must repeat
        // the tried pattern, then power at index 2.
        assertArrayEquals(tried, RemoteMainActivityTest.sent(3).get(1).pattern);
        assertArrayEquals(new int[]{9000, 4500, 560, 560}, IrHost.transmitted().get(2).pattern);
    }

    @Test
    public void tvAddedFromTheBoxsBindDialogGetsItsTvPowerKeyUntilUnbound() throws Exception {
        int box = RemoteMainActivityTest.saveRemote(1, 38000, "power", "100,1");
        RemoteMainActivity main = RemoteMainActivityTest.controllerFromHome(box).get();
        // TV power on an unbound box opens the bind dialog; its last row adds a new TV, which the
        // next line picks.
        main.findViewById(R.id.stb_remoter_tv_power).performClick();
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bind_tv_list);
        int addNewTv = rows.getAdapter().getCount() - 1;
        rows.performItemClick(rows.getAdapter().getView(addNewTv, null, rows), addNewTv, addNewTv);
        ChooseBrandActivity brands = Robolectric.buildActivity(ChooseBrandActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) brands.findViewById(R.id.brand_list);
        // Brands load from the server; the wait is for more than one row before tapping.
        AddRemoteTest.await(() -> list.getAdapter().getCount() > 1 ? list : null);
        TestDeviceIRActivityV2 test = Robolectric.buildActivity(TestDeviceIRActivityV2.class,
                AddRemoteTest.tapBrand(brands, "海信")).setup().get();
        // Waits until the test screen has its key panel and some cached IR data, so pressPower has
        // something to send.
        AddRemoteTest.await(() -> test.keyPanel != null && test.remoteDataManager.cachedIrData.size() > 0 ? test : null);
        AddRemoteTest.closeDialogs();
        // pressPower returns the pattern that the TV power press sent; it is kept to compare with
        // what the box sends later.
        int[] tvPower = AddRemoteTest.pressPower(test, 1);
        test.findViewById(R.id.test_ir_bm_tip_good).performClick();
        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        save.findViewById(R.id.btn_save_remoter).performClick();
        // Waiting for the save screen to start its next screen makes sure saving has finished
        // before storage is reloaded.
        AddRemoteTest.awaitNextScreen(save);

        // back on the box, read back from storage: its TV power key sends the new TV's power
        IrController.getInstance().initCache();
        RemoteMainActivityTest.controllerFromHome(box).get().findViewById(R.id.stb_remoter_tv_power).performClick();
        // Index 0 is the press on the test screen and index 1 the box's TV power key, which must
        // send the same pattern.
        assertArrayEquals(tvPower, RemoteMainActivityTest.sent(2).get(1).pattern);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_bind).performClick();
        // Confirming the unbind dialog removes the TV from the box, and the cache is reloaded
        // before the box is opened again.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_bt_ok).performClick();
        IrController.getInstance().initCache();
        RemoteMainActivityTest.controllerFromHome(box).get().findViewById(R.id.stb_remoter_tv_power).performClick();
        // With no TV bound, the TV power key opens the bind dialog again instead of sending.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bind_tv_list));
    }

    @Test
    public void slrRunWithOnlyAnIntervalStopsOnTheSecondTap() {
        // The SLR key screen is built with no intent and no saved remote.
        ChooseSLRBrokenKeyActivity slr = Robolectric.buildActivity(ChooseSLRBrokenKeyActivity.class).setup().get();
        slr.findViewById(R.id.btn_internal).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((NumberPicker) pick.findViewById(R.id.np_min)).setValue(5);
        pick.findViewById(R.id.dialog_choosetime_ok).performClick();
        TextView start = (TextView) slr.findViewById(R.id.btn_slr_camera_senior_start);
        start.performClick();
        start.performClick(); // stop: no delay was set
        // After the second tap the button shows the start label again, meaning the run has
        // stopped.
        assertEquals(slr.getString(R.string.start), start.getText().toString());
    }
}
