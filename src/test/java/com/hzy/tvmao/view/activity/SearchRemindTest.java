/*
 * Tests programme search from a set-top box remote through to the programme's detail, and
 * reminders set from its play times, including how they are listed and deleted. setUp reuses
 * RemoteMainActivityTest's setUp, then clears LineupManager's singleton and
 * CalendarReminderManager's cached alarms and installs CalendarProviderStandIn, so calendar
 * queries go to it. setTopBox, openSearch and searchAndOpen chain into one path from a saved box
 * to the started detail intent. A reminder is checked in three stores: calendar events,
 * five-minute calendar alerts and AlarmDao rows.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.dao.AlarmDao;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import host.calendar.CalendarProviderStandIn;

import static com.hzy.tvmao.view.activity.AddRemoteTest.await;
import static com.hzy.tvmao.view.activity.ProgrammesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Programme search to its detail, and reminders set from its play times, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SearchRemindTest {

    @Before
    public void setUp() throws Exception {
        new RemoteMainActivityTest().setUp();
        // A lineup loaded by an earlier test would otherwise make matches appear in the no-lineup
        // test.
        LineupManager.instance = null;
        Field cached = CalendarReminderManager.class.getDeclaredField("cachedAlarms");
        cached.setAccessible(true);
        // The cached alarm list is replaced with a new empty list instead of cleared, so no
        // earlier test's list is kept.
        cached.set(null, new ArrayList<Object>());
        CalendarProviderStandIn.install();
    }

    /** The user's set-top box, given the replacement's lineup 101 (cids 1-10) when withLineup. */
    static int setTopBox(boolean withLineup) throws Exception {
        int stb = RemoteMainActivityTest.saveRemote(1, 38000);
        if (withLineup) {
            // The lineup loads asynchronously; the wait below lasts until all 10 channels are
            // there.
            LineupManager.getInstance().fetchLineupDataByIndex(stb, 101, null);
            assertNotNull(await(() -> LineupManager.getInstance().getAllChannels().size() == 10 ? LineupManager.instance : null));
        }
        return stb;
    }

    /** The programme search, from the set-top box remote's menu. */
    static SearchProgramActivity openSearch(int stb) throws Exception {
        RemoteMainActivity remote = RemoteMainActivityTest.controllerFromHome(stb).get();
        // Menu item 333 on the box remote is the entry that starts the search screen.
        shadowOf(remote).clickMenuItem(333);
        return Robolectric.buildActivity(SearchProgramActivity.class, AddRemoteTest.awaitNextScreen(remote)).setup().get();
    }

    /** Searches for part of a name, taps the result row showing name, returns the started screen. */
    static Intent searchAndOpen(String part, String name) throws Exception {
        SearchProgramActivity search = openSearch(setTopBox(true));
        ((EditText) search.searchView.findViewById(R.id.search_text)).setText(part);
        ListView list = search.resultList;
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only rows that have cn_result_layout and show name are tapped, and only the first
            // such row; if none matches, getNextStartedActivity returns null.
            if (row.findViewById(R.id.cn_result_layout) != null && text(row).contains(name)) {
                row.findViewById(R.id.cn_result_layout).performClick();
                break;
            }
        }
        return shadowOf(search).getNextStartedActivity();
    }

    /** Rows the calendar app holds: events, or five-minute alerts. */
    static int rows(android.net.Uri uri) {
        boolean alerts = uri.equals(CalendarContract.Reminders.CONTENT_URI);
        // Events are counted without a filter, while alerts count only rows with minutes=5.
        Cursor c = TmApp.getInstance().getContentResolver().query(uri, null, alerts ? "minutes=5" : null, null, null);
        int n = c.getCount();
        // The cursor is closed before returning, so repeated counts do not leave cursors open.
        c.close();
        return n;
    }

    @Test
    public void withNoLineupAMatchOnAChannelListsNothing() throws Exception {
        SearchProgramActivity search = openSearch(setTopBox(false));
        ((EditText) search.searchView.findViewById(R.id.search_text)).setText("山海");
        assertNotNull(await(() -> search.resultList.getAdapter()));
        // Without a lineup, a programme that matches only on a channel gives an adapter with zero
        // rows.
        assertEquals(0, search.resultList.getAdapter().getCount());
    }

    @Test
    public void aSearchFindsAProgrammeByPartOfItsNameAndOpensItsDetail() throws Exception {
        Intent intent = searchAndOpen("山海", "山海情");
        assertEquals(ProgramDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the programme as a serializable PairProgram, whose resId must
        // be "p01".
        assertEquals("p01", ((ProgramData.PairProgram) intent.getSerializableExtra(ProgramDetailNavigator.PROGRAM_DATA_KEY)).resId);
        ProgramDetailActivity detail = Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
        assertNotNull(await(() -> text(detail.findViewById(android.R.id.content)).contains("西海固移民搬迁的故事。") ? detail : null));
    }

    @Test
    public void aReminderStoresAnEventAndAnAlarmThatTheListShowsAndDeletingRemovesBoth() throws Exception {
        ProgramDetailActivity detail = Robolectric.buildActivity(ProgramDetailActivity.class, searchAndOpen("山海", "山海情")).setup().get();
        detail.findViewById(R.id.program_detail_playtimes).performClick();
        PlayTimeListActivity times = Robolectric.buildActivity(PlayTimeListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView list = (ListView) times.findViewById(R.id.cn_playtime_ls_list);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null));
        // remind me of two airings yet to start
        String started = times.getString(R.string.text_playtimelistadapter);
        // Rows are scanned until two reminders are set; this needs at least two clickable rows
        // whose time does not start with the started label, otherwise getView runs past the list.
        for (int i = 0, set = 0; set < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.hasOnClickListeners() && !text(row.findViewById(R.id.cn_playtime_item_time)).startsWith(started + "|")) {
                row.performClick();
                set++;
            }
        }
        // Each reminder adds one calendar event, one five-minute alert and one AlarmDao row, so
        // each count is 2.
        assertEquals(2, rows(CalendarContract.Events.CONTENT_URI));
        assertEquals(2, rows(CalendarContract.Reminders.CONTENT_URI));
        assertEquals(2, AlarmDao.getInstance().findAll().size());

        // the reminder list shows the programme once, with its two reminders
        UserAlarmListActivity mine = Robolectric.buildActivity(UserAlarmListActivity.class).setup().get();
        ListView alarms = (ListView) mine.findViewById(R.id.alarm_list);
        // Reminders are grouped by programme, so two reminders for the same programme make one
        // row.
        assertEquals(1, alarms.getAdapter().getCount());
        View group = alarms.getAdapter().getView(0, null, alarms);
        assertTrue(text(group).contains("山海情|"));
        group.performClick();
        SameProgramAlarmListActivity same = Robolectric.buildActivity(SameProgramAlarmListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView each = (ListView) same.findViewById(R.id.lv_alarm_list);
        // delete both: tap each row's reminder icon
        for (int deleted = 0; deleted < 2; deleted++) {
            for (int i = 0; i < each.getAdapter().getCount(); i++) {
                View icon = each.getAdapter().getView(i, null, each).findViewById(R.id.cn_playtime_item_alarm);
                if (icon != null && icon.hasOnClickListeners()) {
                    icon.performClick();
                    break;
                }
            }
            assertEquals(1 - deleted, rows(CalendarContract.Events.CONTENT_URI));
            assertEquals(1 - deleted, AlarmDao.getInstance().findAll().size());
        }
        assertEquals(0, rows(CalendarContract.Reminders.CONTENT_URI));
        // The list adapter of the already open reminder screen must also be empty once both
        // reminders are gone.
        assertEquals(0, alarms.getAdapter().getCount());
    }
}
