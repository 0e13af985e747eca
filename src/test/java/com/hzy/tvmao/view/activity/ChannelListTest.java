/*
 * Builds a set-top box's channel list from a saved remote and a server lineup, then checks the
 * list, its editor and the list creator. setUp leaves a started ChannelListActivity controller.
 * openEditor pauses it and backToList resumes it, so the list reloads whatever the editor saved.
 * Rows are compared through the text ProgrammesTest.text gathers, with fields ended by "|", so
 * "CCTV-2财经|2|" is a name followed by its number. Each digit key's pattern is 100 followed by the
 * digit, so tuning a channel is read back digit by digit from the recorded frames.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.ProgramDataManager;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.result.ChannelSchedule;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.ir.ShadowConsumerIrManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An STB's lineup (lid 101 of the server) as its channel list, edited, rebuilt, and tuned by IR. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class ChannelListTest {

    /**
     * Kept as a controller rather than an activity, so tests can pause and resume the list around
     * the editor.
     */
    ActivityController<ChannelListActivity> list;

    /** A saved STB with the digit keys and lineup 101 stored for it; its remote screen's menu opens the channel list. */
    @Before
    public void setUp() throws Exception {
        new RemoteMainActivityTest().setUp();
        // Drops any manager instance left by an earlier test before this test's remote is saved.
        LineupManager.instance = null;
        // Holds ten key/code pairs, one for each digit. For example, d = 3 fills keys[6] with "3"
        // and keys[7] with "100,3".
        String[] keys = new String[20];
        for (int d = 0; d < 10; d++) {
            keys[2 * d] = "" + d;
            keys[2 * d + 1] = "100," + d;
        }
        int stb = RemoteMainActivityTest.saveRemote(1, 38000, keys);
        LineupDao2.getInstance().storeLineup(stb, 101, ApiClient2.fetchLineupData(101).data.list);
        RemoteMainActivity remote = RemoteMainActivityTest.controllerFromHome(stb).get();
        // Menu item 111 on the remote screen starts the channel list. Item 222 is used later to
        // open the editor and then the creator.
        shadowOf(remote).clickMenuItem(111);
        list = Robolectric.buildActivity(ChannelListActivity.class, AddRemoteTest.awaitNextScreen(remote)).setup();
    }

    /** The row of the adapter that shows name. */
    static View row(BaseAdapter adapter, String name) {
        return row(adapter, name, null);
    }

    /**
     * The name must be followed by the "|" separator, so a name that only begins another row's
     * name does not match. Returns null when no row matches.
     */
    static View row(BaseAdapter adapter, String name, ViewGroup parent) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, parent);
            if (ProgrammesTest.text(v).contains(name + "|")) {
                return v;
            }
        }
        return null;
    }

    /** The text of the channel list's rows. */
    String shown() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.get().adapter.getCount(); i++) {
            s.append(ProgrammesTest.text(list.get().adapter.getView(i, null, null)));
        }
        return s.toString();
    }

    ChannelListEditorActivityV2 openEditor() throws Exception {
        shadowOf(list.get()).clickMenuItem(222);
        // The list is paused before the editor is built, as when one screen covers another, so
        // backToList's resume is its matching call.
        list.pause();
        return Robolectric.buildActivity(ChannelListEditorActivityV2.class, AddRemoteTest.awaitNextScreen(list.get())).setup().get();
    }

    /** Back saves the editor's list off the main thread; the channel list shows it on resume. */
    String backToList(ChannelListEditorActivityV2 editor) throws Exception {
        editor.onBackPressed();
        // The editor saves off the main thread, so the test waits until it has finished before
        // resuming the list.
        AddRemoteTest.await(() -> editor.isFinishing() ? true : null);
        list.resume();
        return shown();
    }

    @Test
    public void listShowsTheLineupsChannelsWithWhatIsPlayingNow() throws Exception {
        // The programme expected to be playing is fetched from the server directly, so it is not
        // hard-coded in the test.
        String playing = ApiClient2.fetchPlayingPrograms("2|0|", "0").data.pgs.get(0).sn;
        String shown = AddRemoteTest.await(() -> {
            String s = shown();
            return s.contains(playing) ? s : null;
        });
        assertTrue(shown, shown.startsWith("CCTV-1综合|1|"));
        assertTrue(shown, shown.contains("CCTV-2财经|2|" + playing + "|"));
        // Lineup 101 gives ten rows.
        assertEquals(10, list.get().adapter.getCount());
    }

    @Test
    public void channelHiddenInTheEditorLeavesTheList() throws Exception {
        ChannelListEditorActivityV2 editor = openEditor();
        row(editor.adapter, "CCTV-6电影", editor.listView).findViewById(R.id.adapter_epgedit_item_hide).performClick();
        String shown = backToList(editor);
        assertFalse(shown, shown.contains("CCTV-6电影"));
        // Hiding one of the ten channels leaves nine rows.
        assertEquals(9, list.get().adapter.getCount());
    }

    @Test
    public void renumberedChannelTappedSendsItsNewDigits() throws Exception {
        ChannelListEditorActivityV2 editor = openEditor();
        row(editor.adapter, "CCTV-2财经", editor.listView).findViewById(R.id.adapter_epgedit_item_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.channeledit_channelnum)).setText("37");
        dialog.findViewById(R.id.channeledit_save).performClick();
        backToList(editor);
        // The monitor button shows the number panel and sends one frame per digit. The new number
        // 37 gives {100, 3} and then {100, 7}.
        row(list.get().adapter, "CCTV-2财经").findViewById(R.id.channellist_imgbtn_monitor).performClick();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.changenum_container).getVisibility());
        List<ShadowConsumerIrManager.Transmission> sent = RemoteMainActivityTest.sent(2);
        assertEquals(2, sent.size());
        assertArrayEquals(new int[]{100, 3}, sent.get(0).pattern);
        assertArrayEquals(new int[]{100, 7}, sent.get(1).pattern);
    }

    @Test
    public void listCreatedFromASearchReplacesTheLineupOnTheTvWallToo() throws Exception {
        ChannelListEditorActivityV2 editor = openEditor();
        shadowOf(editor).clickMenuItem(222);
        ChannelListCreateActivity create = Robolectric.buildActivity(ChannelListCreateActivity.class,
                AddRemoteTest.awaitNextScreen(editor)).setup().get();
        // the A-Z index finds 北京卫视 under B
        View b = AddRemoteTest.await(() -> create.notAddedAdapter.getCount() > 0 ? create.notAddedAdapter.getView(create.notAddedAdapter.findPositionByInitial('B'), null, null) : null);
        assertTrue(ProgrammesTest.text(b), ProgrammesTest.text(b).contains("北京卫视|"));
        create.findViewById(R.id.edit_btn_clearall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_common_cancel).performClick();
        ((EditText) create.findViewById(R.id.edit_text_search_stb)).setText("卫视");
        View hunan = AddRemoteTest.await(() -> row(create.notAddedAdapter, "湖南卫视"));
        hunan.findViewById(R.id.content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_number)).setText("7");
        dialog.findViewById(R.id.adddata).performClick();
        String added = ProgrammesTest.text(create.findViewById(R.id.have_add));
        assertTrue(added, added.contains("湖南卫视") && !added.contains("CCTV"));
        shadowOf(create).clickMenuItem(R.id.activity_actionbar_save);
        String shown = backToList(editor);
        // The created list replaces the lineup, so only the one added channel remains.
        assertEquals(shown, 1, list.get().adapter.getCount());
        assertTrue(shown, shown.contains("湖南卫视|7|"));
        ProgramDataManager.instance = null; // the TV wall: its hot list finds the channel in the new list (kept as SD)
        LineupManager.getInstance().reloadCacheForDevice(LineupManager.getInstance().getDeviceId());
        // After the lineup is reloaded, await polls getProgramById until the hot group has
        // arrived. Its first programme must then map to the channel in the new list.
        ProgramDataManager.getInstance().fetchProgramData(-1, LineupManager.getInstance().getDeviceId(), "0", r -> { });
        ChannelSchedule hot = AddRemoteTest.await(() -> ProgramDataManager.getInstance().getProgramById("热播"));
        assertEquals("湖南卫视", LineupManager.getInstance().findChannelForProgram(hot.getGroups().get(0).getFirstProgram()).name);
    }

    @Test
    public void longPressOnAnAddedChannelAsksToDeleteItWithoutOpeningItsEditor() throws Exception {
        ChannelListEditorActivityV2 editor = openEditor();
        shadowOf(editor).clickMenuItem(222);
        ChannelListCreateActivity create = Robolectric.buildActivity(ChannelListCreateActivity.class,
                AddRemoteTest.awaitNextScreen(editor)).setup().get();
        View row = AddRemoteTest.await(() -> ((ViewGroup) create.findViewById(R.id.have_add)).getChildAt(0));
        // A down event, two seconds of looper time and then an up event make a long press. The
        // latest dialog must then lack the editor's save button, showing no channel editor was
        // opened.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.channeledit_save));
    }
}
