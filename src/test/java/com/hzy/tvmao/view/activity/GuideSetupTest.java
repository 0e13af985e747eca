/*
 * Drives the set-top-box guide set-up through Robolectric activities. A location fix, or the area
 * dialog when there is none, decides which operators are listed. Tapping an operator leads,
 * directly or through an IPTV box list, to remote matching and saving, and the saved device then
 * has a room, a remote and a lineup. The helpers chain screens by building each activity from the
 * intent its predecessor started, and await polls while lists and IR data load in the background.
 * setUp empties the stores and drops the LineupManager singleton before reusing AddRemoteTest's
 * setup, so no remote or cached lineup carries over between tests.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ir.ShadowConsumerIrManager;

import static com.hzy.tvmao.view.activity.AddRemoteTest.await;
import static com.hzy.tvmao.view.activity.AddRemoteTest.awaitNextScreen;
import static com.hzy.tvmao.view.activity.AddRemoteTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TV guide set-up: location or area, operator, set-top box, lineup; set-top boxes added by operator. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class GuideSetupTest {

    @Before
    public void setUp() throws Exception {
        RemoteMainActivityTest.resetStores();
        // Nulling the singleton makes the next getInstance build a fresh manager instead of
        // keeping a lineup cached by an earlier test.
        LineupManager.instance = null;
        new AddRemoteTest().setUp();
    }

    /** Device type set-top box: the operator chooser, located where the stand-in says. */
    static ChooseSTBActivity openStbChooser(String... fix) throws Exception {
        // With no arguments all three parts of the fix are null, which leaves the chooser without
        // a location. With arguments, fix needs at least three entries (province, city, district),
        // or indexing throws.
        LocationClient.setFix(fix.length > 0 ? fix[0] : null, fix.length > 0 ? fix[1] : null, fix.length > 0 ? fix[2] : null);
        ChooseDeviceV2Activity types = Robolectric.buildActivity(ChooseDeviceV2Activity.class).setup().get();
        types.findViewById(R.id.choose_stb).performClick();
        // The chooser is built from the exact intent the device-type screen started, so it
        // receives that screen's extras.
        Intent intent = shadowOf(types).getNextStartedActivity();
        return Robolectric.buildActivity(ChooseSTBActivity.class, intent).setup().get();
    }

    /** The operator rows shown, once the list has come. */
    static List<String> operators(ChooseSTBActivity stbs) throws Exception {
        final ListView list = (ListView) stbs.findViewById(R.id.show_op_list);
        // The adapter is set only once the operator list has arrived. Each row is then rendered
        // with no recycled view so its label can be read.
        assertNotNull(await(() -> list.getAdapter()));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text_oprater)).getText().toString());
        }
        return names;
    }

    /** Taps the row showing name in list; returns the next screen's intent. */
    static Intent tap(android.app.Activity a, ListView list, String name) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only the first row showing name is clicked. If no row matches, nothing is clicked
            // and the helper still waits for a next screen.
            if (shows(row, name)) {
                list.performItemClick(row, i, i);
                break;
            }
        }
        return awaitNextScreen(a);
    }

    /** Matching of the box's remotes (the first answers), then save under name: the home screen's intent. */
    static Intent matchAndSave(Intent testIntent, String name) throws Exception {
        final TestDeviceIRActivityV2 test = Robolectric.buildActivity(TestDeviceIRActivityV2.class, testIntent).setup().get();
        // The activity counts as ready only when the key panel exists and at least one IR set is
        // cached, the state the power press below relies on.
        assertNotNull(await(() -> test.keyPanel != null && test.remoteDataManager.cachedIrData.size() > 0 ? test : null));
        AddRemoteTest.closeDialogs();
        AddRemoteTest.pressPower(test, 1);
        // Confirms that the first set answered, which starts the save screen used on the next
        // line.
        test.findViewById(R.id.test_ir_bm_tip_good).performClick();
        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
        ((EditText) save.findViewById(R.id.et_remoter_name)).setText(name);
        save.findViewById(R.id.btn_save_remoter).performClick();
        return awaitNextScreen(save);
    }

    /**
     * Looks up a saved device by comparing the given name with getDeviceId. Returns null when
     * nothing matches, so a caller that dereferences the result fails with a NullPointerException
     * rather than an assertion.
     */
    static Device remote(String name) {
        for (Device d : IrController.getInstance().getRemoteList()) {
            if (name.equals(d.getDeviceId())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void lineupSetUpByAreaAndOperatorGivesItsChannels() throws Exception {
        ChooseSTBActivity stbs = openStbChooser();
        // The location row becomes visible only after the chooser finishes its start-up, so the
        // menu is used after that.
        await(() -> stbs.findViewById(R.id.show_location_ll).getVisibility() == View.VISIBLE ? stbs : null);
        // No fix: the area dialog's wheels start at 北京市 北京市 东城区.
        shadowOf(stbs).clickMenuItem(R.id.menu_choose_loc);
        // Confirming the untouched wheels selects Beijing's Dongcheng district, whose three
        // operators are asserted next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Arrays.asList("歌华有线", "北京联通IPTV", stbs.getString(R.string.op_dvbrsname)), operators(stbs));
        matchAndSave(tap(stbs, (ListView) stbs.findViewById(R.id.show_op_list), "歌华有线"), "Living room box");

        // The box's remote screen: lineup settings, the operator's lineup chosen, then the channel list.
        final RemoteMainActivity main = RemoteMainActivityTest.controllerFromHome(remote("Living room box").getType()).get();
        shadowOf(main).clickMenuItem(222);
        final LineupSettingActivity settings = Robolectric.buildActivity(LineupSettingActivity.class, awaitNextScreen(main)).setup().get();
        assertNotNull(await(() -> settings.listView.getChildCount() > 0 ? settings : null));
        assertEquals("歌华有线 有线标清", ((android.widget.TextView) settings.listView.getChildAt(0)).getText().toString());
        settings.listView.getChildAt(0).performClick();
        // Choosing a lineup closes the settings screen. Waiting for that keeps the channel list
        // from opening before the choice is stored.
        assertNotNull(await(() -> settings.isFinishing() ? settings : null));
        shadowOf(main).clickMenuItem(111);
        ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, awaitNextScreen(main)).setup().get();
        // The chosen lineup yields ten channels, and the first row names CCTV-1; the row text is
        // passed as the failure message.
        assertEquals(10, list.adapter.getCount());
        assertTrue(ProgrammesTest.text(list.adapter.getView(0, null, null)), ProgrammesTest.text(list.adapter.getView(0, null, null)).contains("CCTV-1综合"));
    }

    @Test
    public void locationCityPicksThatAreasOperators() throws Exception {
        ChooseSTBActivity stbs = openStbChooser("广东省", "广州市", "天河区");
        // A Guangzhou fix lists one local operator plus the generic option named by op_dvbrsname.
        assertEquals(Arrays.asList("广州有线", stbs.getString(R.string.op_dvbrsname)), operators(stbs));
    }

    @Test
    public void areaWithoutOperatorSaysSo() throws Exception {
        ChooseSTBActivity stbs = openStbChooser("广东省", "珠海市", "香洲区");
        // For Zhuhai no operator list comes. Instead a toast carries the city_more_wait text.
        android.widget.Toast toast = await(() -> ShadowToast.getLatestToast());
        assertTrue(shows(toast.getView(), stbs.getString(R.string.city_more_wait)));
    }

    @Test
    public void setTopBoxAddedByOperatorIsSavedAndListed() throws Exception {
        ChooseSTBActivity stbs = openStbChooser("北京市", "北京市", "海淀区");
        // Called only so the operator list has loaded before a row is tapped.
        operators(stbs);
        // An IPTV operator lists its boxes first.
        ChooseIPTVSTBActivity iptv = Robolectric.buildActivity(ChooseIPTVSTBActivity.class,
                tap(stbs, (ListView) stbs.findViewById(R.id.show_op_list), "北京联通IPTV")).setup().get();
        final ListView boxes = (ListView) iptv.findViewById(R.id.show_ip_oprater);
        assertNotNull(await(() -> boxes.getAdapter().getCount() > 0 ? boxes : null));
        Intent home = matchAndSave(tap(iptv, boxes, "华为悦盒"), "Bedroom box");
        Device box = remote("Bedroom box");
        // The box is expected in room 1 with remote id 121.
        assertEquals(1, box.getRoomId());
        assertEquals(121, box.findRemote().getIrData().rid);
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ListView remotes = (ListView) homeScreen.findViewById(R.id.home_remote_list);
        boolean listed = false;
        for (int i = 0; i < remotes.getAdapter().getCount(); i++) {
            // The results are OR-ed, so the box may appear in any row of the home list.
            listed |= shows(remotes.getAdapter().getView(i, null, remotes), "Bedroom box");
        }
        assertTrue(listed);
    }
}
