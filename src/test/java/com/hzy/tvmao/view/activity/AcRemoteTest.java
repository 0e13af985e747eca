/*
 * Drives the air-conditioner screens under Robolectric with the IR manager shadowed, so each key
 * press is judged by the frame IrHost records for it. Every test starts from
 * RemoteMainActivityTest's setup and uses its static helpers: saveRemote stores a remote,
 * controllerFromHome opens its controller from the home screen, and sent waits for transmissions.
 * One test walks matching from the device-type screen to saving. The others press a saved remote's
 * keys and compare recorded patterns, treating two equal frames as an unchanged state.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import static com.hzy.tvmao.view.activity.RemoteMainActivityTest.controllerFromHome;
import static com.hzy.tvmao.view.activity.RemoteMainActivityTest.saveRemote;
import static com.hzy.tvmao.view.activity.RemoteMainActivityTest.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Air conditioner: matching a new one, presets and the keys a mode can't use, a stateless one's keys and its code changed from settings, from the AC screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class AcRemoteTest {

    /**
     * Reuses the other test's setup so the server, shadows and stored state are the ones its
     * static helpers expect.
     */
    @Before
    public void setUp() throws Exception {
        new RemoteMainActivityTest().setUp();
    }

    /** Presses the key and waits for what it sends (an AC frame and its pause take about half a second). */
    private static void tap(View key) throws InterruptedException {
        // n is one more than the frames recorded so far, so sent(n) returns only once this press's
        // frame is in. For example, with 3 frames already recorded, n is 4 and the helper waits
        // for the fourth.
        int n = IrHost.transmitted().size() + 1;
        key.performClick();
        sent(n);
    }

    /**
     * Takes the key from the fragment the pager's adapter gives for page, so a key on a page that
     * is not current can still be pressed. In the matching test, page 0 is the first candidate
     * code and page 1 the second.
     */
    private static void press(TestACIRActivity test, int page, int id) throws InterruptedException {
        tap(((Fragment) test.pager.getAdapter().instantiateItem(test.pager, page)).getView().findViewById(id));
    }

    /**
     * The first candidate is marked bad and the second good, so the saved remote must carry the
     * second code's rid, room 52 and an initial model state in preferences.
     */
    @Test
    public void acMatchedOnThePlainThenTheStatePageIsSavedWithNoExtraKeys() throws Exception {
        ChooseDeviceV2Activity types = Robolectric.buildActivity(ChooseDeviceV2Activity.class).setup().get();
        types.findViewById(R.id.choose_ac).performClick();
        ChooseBrandActivity brands = Robolectric.buildActivity(ChooseBrandActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        ListView list = (ListView) brands.findViewById(R.id.brand_list);
        assertNotNull(AddRemoteTest.await(() -> list.getAdapter().getCount() > 1 ? list : null));
        Intent intent = AddRemoteTest.tapBrand(brands, "格力");
        TestACIRActivity test = Robolectric.buildActivity(TestACIRActivity.class, intent).setup().get();
        AddRemoteTest.closeDialogs();

        // The first code (plain keys) does not answer; the second (state-encoded) does.
        press(test, 0, R.id.ac_command_power);
        // Marking the first code bad moves the screen to the next candidate, and idling the main
        // looper lets that switch finish before page 1's key is pressed.
        test.findViewById(R.id.test_ir_bm_tip_bad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(test, 1, R.id.ac_command_power);
        List<ShadowConsumerIrManager.Transmission> sent = sent(2);
        assertEquals(2, sent.size());
        // Different patterns show that the two candidates really send different frames.
        assertFalse(Arrays.equals(sent.get(0).pattern, sent.get(1).pattern));
        test.findViewById(R.id.test_ir_bm_tip_good).performClick();

        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        ((EditText) save.findViewById(R.id.et_remoter_name)).setText("Bedroom AC");
        save.findViewById(R.id.btn_save_remoter).performClick();
        assertNotNull(AddRemoteTest.awaitNextScreen(save));
        Device saved = null;
        // Keeps the last device whose id equals the typed name. If none matches, saved stays null
        // and the asserts below fail with a NullPointerException.
        for (Device d : IrController.getInstance().getRemoteList()) {
            saved = "Bedroom AC".equals(d.getDeviceId()) ? d : saved;
        }
        assertEquals(512, saved.findRemote().getIrData().rid);
        assertEquals(52, saved.getRoomId());
        // The state is stored under the key prefix followed by the remote's type, and its JSON
        // must hold powerState 0.
        assertTrue(PrefStore.getInstance().getString(PrefKeys.acV3ModelStateKey + saved.getType(), "").contains("\"powerState\":0"));
        // its power, mode and temperature are in the state, so the 扩展 (extra functions) button has nothing to list
        assertFalse(controllerFromHome(saved.getType()).get().findViewById(R.id.ac_command_expand).isEnabled());
    }

    /**
     * The frames, counted from index 0, are power (0), cooler (1), then after saving the preset
     * two warmer presses (2, 3) and the preset tap (4). Index 4 equal to index 1 shows the tap
     * resent the state saved in the preset.
     */
    @Test
    public void presetSavedOnTheDiyPageRestoresAndSendsItsState() throws Exception {
        RemoteMainActivity ac = controllerFromHome(saveRemote(52, 38000)).get();
        tap(ac.findViewById(R.id.ac_command_power));
        tap(ac.findViewById(R.id.ac_command_heat_down));
        ViewPager pages = (ViewPager) ac.findViewById(R.id.ac_container_page);
        pages.setCurrentItem(1);
        // The add button in the action bar asks for a preset name while page 1, the page holding
        // the preset grid, is current.
        ac.getActionBar().getCustomView().findViewById(R.id.child_add).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.ac_diy_save_name)).setText("Night");
        name.findViewById(R.id.ac_diy_save_ok).performClick();

        // Back on page 0 the temperature is raised twice, so restoring the preset is a real change
        // in state.
        pages.setCurrentItem(0);
        tap(ac.findViewById(R.id.ac_command_heat_up));
        tap(ac.findViewById(R.id.ac_command_heat_up));
        GridView presets = (GridView) ac.findViewById(R.id.ac_diy_grid);
        assertEquals(1, presets.getAdapter().getCount());
        presets.performItemClick(presets.getAdapter().getView(0, null, presets), 0, 0);

        List<ShadowConsumerIrManager.Transmission> sent = sent(5);
        assertEquals(5, sent.size());
        assertEquals("25", ((TextView) ac.findViewById(R.id.ac_state_degree)).getText().toString());
        assertArrayEquals(sent.get(1).pattern, sent.get(4).pattern);
    }

    /**
     * Seven taps give frames 0 to 6: power, heat, auto, warmer, fan, dry, wind speed. Frames 2 and
     * 3 being equal shows warmer in auto resent the same state, frames 5 and 6 show the same for
     * wind speed in dry, and the wind-speed key is then disabled.
     */
    @Test
    public void temperatureInAutoAndWindSpeedInDryLeaveTheStateAsItWas() throws Exception {
        RemoteMainActivity ac = controllerFromHome(saveRemote(52, 38000)).get();
        // power on, heat, auto, warmer (refused), fan, dry, wind speed (refused)
        for (int key : new int[]{R.id.ac_command_power, R.id.ac_command_model, R.id.ac_command_model, R.id.ac_command_heat_up,
                R.id.ac_command_model, R.id.ac_command_model, R.id.ac_command_wind_speed}) {
            tap(ac.findViewById(key));
        }
        List<ShadowConsumerIrManager.Transmission> sent = sent(7);
        assertEquals(7, sent.size());
        assertArrayEquals(sent.get(2).pattern, sent.get(3).pattern);
        assertArrayEquals(sent.get(5).pattern, sent.get(6).pattern);
        assertFalse(ac.findViewById(R.id.ac_command_wind_speed).isEnabled());
    }

    @Test
    public void statelessAcFromTheServerSendsItsWindSpeedKeyThenItsCodeIsChanged() throws Exception {
        // The remote is inserted straight from the server's data for "511", without a matching
        // test, and its wind-speed key must send exactly one frame.
        IrData gree = ApiClient2.getIrData("511").data;
        int id = IrController.getInstance().insertRemote(gree, "Hall AC", "格力", 51, 501, null);
        RemoteMainActivity ac = controllerFromHome(id).get();
        ac.findViewById(R.id.ac_command_wind_speed).performClick();
        assertEquals(1, sent(1).size());

        // 更换遥控码 on its settings screen: OK on the second code's page puts that code on this remote
        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_change).performClick();
        TestACIRActivity test = Robolectric.buildActivity(TestACIRActivity.class, AddRemoteTest.awaitNextScreen(settings)).setup().get();
        // Next moves to the second candidate, and OK stores its code, rid 512, on the same remote
        // id.
        test.findViewById(R.id.test_ir_next_bt).performClick();
        test.findViewById(R.id.test_ir_ok_bt).performClick();
        assertEquals(512, IrController.getInstance().getRemoteById(id).findRemote().getIrData().rid);
    }
}
