package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Programme search, schedules and comments/votes against the server replacement (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

    @Before
    public void setUp() {
        LegacyApiConfig.setBaseUrl(CloudServer.start());
    }

    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** All text shown under a view. */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                s.append(text(l.getAdapter().getView(i, null, l)));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    @Test
    public void aSearchWithNoMatchListsNothing() throws Exception {
        final SearchProgramActivity a = Robolectric.buildActivity(SearchProgramActivity.class).setup().get();
        ((EditText) a.searchView.findViewById(R.id.search_text)).setText("没有这个节目");
        assertNotNull(await(() -> a.resultList.getAdapter()));
        assertEquals(0, a.resultList.getAdapter().getCount());
    }

    @Test
    public void votingOnAVoteChangesItsTotals() throws Exception {
        ObjectVoteList.SimpleVote vote = ApiClient2.getVoteList((short) 11, "p01", "hot", 0, 10).data.list.get(0);
        ProgramData.PairProgram program = new ProgramData.PairProgram();
        program.sn = "山海情";
        Intent i = new Intent().putExtra(VoteContainerFragment.voteDataKey, vote).putExtra(ProgramDetailNavigator.PROGRAM_DATA_KEY, program);
        final VoteDetailActivity a = Robolectric.buildActivity(VoteDetailActivity.class, i).setup().get();
        int before = ApiClient2.getVoteDetail(vote.id).data.totalVoteNum;
        assertNotNull(await(() -> a.voteItemViews.isEmpty() ? null : a));
        // an empty comment is refused by the screen's own check
        a.findViewById(R.id.votedetail_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains(a.getString(R.string.text_votedetail_null)));
        a.voteItemViews.get(0).getView().findViewById(R.id.vote_item_check).performClick();
        java.lang.reflect.Field header = VoteDetailActivity.class.getDeclaredField("voteButton");
        header.setAccessible(true);
        View voteButton = (View) header.get(a);
        voteButton.performClick();
        assertNotNull(await(() -> ApiClient2.getVoteDetail(vote.id).data.totalVoteNum == before + 1 ? a : null));
        assertNotNull(await(() -> text((View) voteButton.getParent()).contains("" + (before + 1)) ? a : null));
    }

    @Test
    public void aCommentPostedOnAVoteIsListed() throws Exception {
        ObjectVoteList.SimpleVote vote = ApiClient2.getVoteList((short) 11, "p01", "hot", 0, 10).data.list.get(0);
        ProgramData.PairProgram program = new ProgramData.PairProgram();
        program.resId = "" + vote.id; // the screen lists comments under the vote id
        Intent i = new Intent().putExtra(VoteContainerFragment.voteDataKey, vote).putExtra(ProgramDetailNavigator.PROGRAM_DATA_KEY, program);
        final VoteDetailActivity a = Robolectric.buildActivity(VoteDetailActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.votedetail_et)).setText("好看的评论");
        a.findViewById(R.id.votedetail_send_btn).performClick();
        assertNotNull(await(() -> text(a.findViewById(R.id.votedetail_listview)).contains("好看的评论") ? a : null));
        // agree: tap the row's count and the server's count goes up
        ListView l = (ListView) ((com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView) a.findViewById(R.id.votedetail_listview)).getRefreshableView();
        for (int p = 0; p < l.getAdapter().getCount(); p++) {
            View row = l.getAdapter().getView(p, null, l).findViewById(R.id.votedetail_commentlist_item_prise);
            if (row != null && text(row).startsWith("0|")) {
                row.performClick();
                break;
            }
        }
        assertNotNull(await(() -> ApiClient2.getComments((short) 0, "" + vote.id, 0, 10).data.list.get(0).upnum == 1 ? a : null));
    }
}
