/*
 * Tests the programme guide and detail screens against CloudServer: a channel's guide by day, a
 * programme's description, episodes and play times, tuning from a current airing, and the TV
 * wall's favourites and hot list. Each guide opens from ChannelListTest's channel list, and lists
 * that the server fills asynchronously are read with AddRemoteTest.await and ProgrammesTest.text.
 * Screens are followed through the intent each one starts, via the next helper. setUp only clears
 * the stores and points the API at the server; the saved set-top box and its lineup come from
 * ChannelListTest's setUp.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import static com.hzy.tvmao.view.activity.AddRemoteTest.await;
import static com.hzy.tvmao.view.activity.ProgrammesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schedules (a channel's guide by day, the TV wall's favourites) and programme detail, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class ScheduleDetailTest {

    @Before
    public void setUp() throws Exception {
        RemoteMainActivityTest.resetStores();
        LegacyApiConfig.setBaseUrl(CloudServer.start());
    }

    /** The list on the guide's page for day tab i once it shows programmes. */
    private static String dayList(EpgChannelActivity epg, int i) throws Exception {
        // await retries while the lambda returns null, so an empty list text is mapped to null to
        // keep waiting until programmes appear.
        return await(() -> {
            String s = text(epg.getPage(i).findViewById(R.id.adapter_epg_channel_datalist));
            return s.isEmpty() ? null : s;
        });
    }

    /** An STB with lineup 101 (ChannelListTest), its channel list, and the guide of CCTV-1 opened from it. */
    private static EpgChannelActivity openGuide() throws Exception {
        ChannelListTest channels = new ChannelListTest();
        channels.setUp();
        // The channel row is found by its shown name, and tapping it starts the guide.
        ChannelListTest.row(channels.list.get().adapter, "CCTV-1综合").performClick();
        Intent intent = AddRemoteTest.awaitNextScreen(channels.list.get());
        return Robolectric.buildActivity(EpgChannelActivity.class, intent).setup().get();
    }

    /**
     * The started screen's class is checked before building it, so a wrong next screen fails here
     * with both class names shown.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent intent = AddRemoteTest.awaitNextScreen(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aChannelsGuideShowsTodayAndTomorrow() throws Exception {
        EpgChannelActivity epg = openGuide();
        String today = dayList(epg, 0);
        assertTrue(today, today.contains("山海情"));
        assertFalse(today, today.contains("人世间"));
        // Tomorrow's page is reached by tapping the second child of weekGroup, and its list must
        // hold the programme that today's lacks, at 09:00.
        epg.weekGroup.getChildAt(1).performClick();
        String tomorrow = dayList(epg, 1);
        assertTrue(tomorrow, tomorrow.contains("人世间") && tomorrow.contains("09:00"));
    }

    @Test
    public void aProgrammesDetailShowsItsDescriptionPeopleEpisodesAndPlayTimes() throws Exception {
        EpgChannelActivity epg = openGuide();
        // The first day's list is waited for before its adapter is read.
        dayList(epg, 0);
        ListView list = (ListView) epg.getPage(0).findViewById(R.id.adapter_epg_channel_datalist);
        ChannelListTest.row((BaseAdapter) list.getAdapter(), "山海情").findViewById(R.id.adapter_epg_single_item_layout).performClick();
        ProgramDetailActivity detail = next(epg, ProgramDetailActivity.class);
        View page = detail.findViewById(R.id.multiStateView);
        String shown = await(() -> text(page).contains("西海固") ? text(page) : null);
        // text() joins parts with "|", so "山海情|" means the title appears as a separate text of its
        // own.
        assertTrue(shown, shown.contains("山海情|") && shown.contains("李水花：热依扎"));
        android.widget.ImageView pic = detail.findViewById(R.id.program_detail_pic); // its picture, from the server
        // The picture counts as loaded only once it is a BitmapDrawable 160 pixels wide, the size
        // the server returns.
        assertNotNull(await(() -> pic.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == 160 ? pic : null));

        detail.findViewById(R.id.program_detail_episodes).performClick();
        DramaEpiContainerActivity episodes = next(detail, DramaEpiContainerActivity.class);
        // One episode tab per episode: 23 in all.
        assertEquals(23, episodes.epiGroup.getChildCount());
        assertNotNull(await(() -> text(episodes.pager).contains("第1集：山海情 第1集的剧情") ? episodes : null));

        detail.findViewById(R.id.program_detail_playtimes).performClick();
        PlayTimeListActivity times = next(detail, PlayTimeListActivity.class);
        View timeList = times.findViewById(R.id.cn_playtime_ls_list);
        String rows = await(() -> text(timeList).contains("CCTV-1综合") ? text(timeList) : null);
        assertTrue(rows, rows.contains("20:00") && rows.contains("CCTV-8电视剧"));
        assertTrue(rows, rows.lastIndexOf("CCTV-8电视剧") < rows.lastIndexOf("CCTV-1综合")); // in time order: tomorrow 00:00, then 20:00

        // an airing on now tunes the bound box to its channel's number: 新闻联播 is on CCTV-13 (13) all day
        PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, IrController.getInstance().getRemoteList().get(0).getType());
        // The play times are opened for another programme by its type id (a short, 15) and
        // resource id "p07".
        Intent news = new Intent().putExtra("BUNDLE_DETAIL_PROGRAM_TYPEID", (short) 15).putExtra("BUNDLE_DETAIL_PROGRAM_RESID", "p07");
        ListView newsTimes = Robolectric.buildActivity(PlayTimeListActivity.class, news).setup().get().findViewById(R.id.cn_playtime_ls_list);
        assertNotNull(await(() -> newsTimes.getAdapter() != null && newsTimes.getAdapter().getCount() > 0 ? newsTimes : null));
        // Earlier transmissions are cleared so the two digits of the tune land at indexes 0 and 1.
        IrHost.transmitted().clear();
        ChannelListTest.row((BaseAdapter) newsTimes.getAdapter(), "CCTV-13新闻").performClick();
        assertNotNull(await(() -> IrHost.transmitted().size() == 2 ? newsTimes : null));
        // Channel 13 goes out one digit per transmission, 1 and then 3, so the second pattern
        // carries 3 at index 1.
        assertEquals(3, IrHost.transmitted().get(1).pattern[1]);
    }

    @Test
    public void aFavouriteChannelIsOnTheTvWallsFavouritesPageAndTheHotListNamesItsChannels() throws Exception {
        UserApi.setCachedUserInfo(null);
        // Logging in fills UserApi's cached user info, which the wait below checks for; it is
        // cleared first so an earlier login cannot count.
        new UserApi().userLogin(AppUtils.getDeviceId2(), null, null); // what the start screen does
        assertNotNull(await(() -> UserApi.getCachedUserInfo()));
        EpgChannelActivity epg = openGuide();
        // the saved STB is the TV wall's box, as SaveTestRemoterActivity makes it
        PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, IrController.getInstance().getRemoteList().get(0).getType());
        dayList(epg, 0);
        // The favourite is toggled from the guide's action bar, and the wait lasts until the
        // guide's programme data reports isfav.
        shadowOf(epg).clickMenuItem(R.id.epg_actionbar_fav);
        assertNotNull(await(() -> epg.epg.isfav ? epg : null));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getCustomActionBarView().findViewById(R.id.home_tv_wall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.stb_remoter_vp_indicator)).getChildAt(0)).getChildAt(0).performClick();
        ViewGroup pages = (ViewGroup) home.findViewById(R.id.stb_remoter_viewpager_v3);
        String channels = home.getString(R.string.content_text_channel) + "|"; // the favourites page's channel section
        // Every page the pager holds is checked, since which child shows favourites is not fixed.
        assertNotNull(await(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                String page = text(pages.getChildAt(i));
                if (page.contains(channels) && page.contains("CCTV-1综合")) {
                    return page;
                }
            }
            return null;
        }));
        assertNotNull(await(() -> text(pages).contains("山海情 (1)|CCTV-1综合 1频道|HD|") ? pages : null)); // the hot list names its channels
    }
}
