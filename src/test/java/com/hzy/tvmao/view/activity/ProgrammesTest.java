/*
 * Tests programme search, programme detail, comments and votes against the server that CloudServer
 * starts. setUp points the legacy API at that server and caches a signed-in user named Alice,
 * because posting checks the nickname; tearDown clears the user again. openDetail opens a
 * programme's detail the way a programme row does, and text flattens a view tree into
 * "|"-separated labels. Each test checks a result in the UI and by reading it back from the server
 * through ApiClient2.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hzy.tvmao.view.activity.AddRemoteTest.await;
import static com.hzy.tvmao.view.activity.AddRemoteTest.awaitNextScreen;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Programme search, schedules and comments/votes against the server replacement (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

    @Before
    public void setUp() {
        // The API base URL must be set before any screen or ApiClient2 call makes a request.
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        UserBean user = new UserBean(); // posting checks the signed-in user's nickname
        user.userId = 9;
        user.name = "Alice";
        UserApi.setCachedUserInfo(user);
    }

    @After
    public void tearDown() {
        // Clearing the cached user keeps a signed-in state from leaking into other test classes.
        UserApi.setCachedUserInfo(null);
    }

    /** 山海情's detail, opened as every programme row opens it. */
    static ProgramDetailActivity openDetail() throws Exception {
        ProgramData.PairProgram p = new ProgramData.PairProgram();
        p.typeId = 11;
        p.resId = "p01";
        p.sn = "山海情";
        // A bare activity serves only as the launcher. The detail is built from the intent it
        // started.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ProgramDetailNavigator.openDetail(p, from, ProgramDetailNavigator.DETAIL_PAGE_FIRST);
        return Robolectric.buildActivity(ProgramDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** All text shown under a view. */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            // A list with no adapter contributes an empty string.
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
        // Waits for the result adapter, which appears only once the search has answered. Then it
        // must have zero rows.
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
        // The vote total is read from the server before voting, so the check below expects exactly
        // one more vote.
        int before = ApiClient2.getVoteDetail(vote.id).data.totalVoteNum;
        assertNotNull(await(() -> a.voteItemViews.isEmpty() ? null : a));
        // an empty comment is refused by the screen's own check
        a.findViewById(R.id.votedetail_send_btn).performClick();
        // Idles the main looper so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains(a.getString(R.string.text_votedetail_null)));
        a.voteItemViews.get(0).getView().findViewById(R.id.vote_item_check).performClick();
        // voteButton is a private field, so it is read by reflection.
        java.lang.reflect.Field header = VoteDetailActivity.class.getDeclaredField("voteButton");
        header.setAccessible(true);
        View voteButton = (View) header.get(a);
        voteButton.performClick();
        // The total is checked twice: first on the server, then in the text around the vote
        // button.
        assertNotNull(await(() -> ApiClient2.getVoteDetail(vote.id).data.totalVoteNum == before + 1 ? a : null));
        assertNotNull(await(() -> text((View) voteButton.getParent()).contains("" + (before + 1)) ? a : null));
    }

    @Test
    public void aCommentPostedOnAVoteIsListedAndAgreedOnlyOnce() throws Exception {
        // Signs in on the server so the agree can be tied to one user.
        ApiClient2.login("phone-agree", null, null); // a signed-in user agrees once
        ObjectVoteList.SimpleVote vote = ApiClient2.getVoteList((short) 11, "p01", "hot", 0, 10).data.list.get(0);
        ProgramData.PairProgram program = new ProgramData.PairProgram();
        Intent i = new Intent().putExtra(VoteContainerFragment.voteDataKey, vote).putExtra(ProgramDetailNavigator.PROGRAM_DATA_KEY, program);
        final VoteDetailActivity a = Robolectric.buildActivity(VoteDetailActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.votedetail_et)).setText("好看的评论");
        a.findViewById(R.id.votedetail_send_btn).performClick();
        assertNotNull(await(() -> text(a.findViewById(R.id.votedetail_listview)).contains("好看的评论") ? a : null));
        // agree: tap the row's count and the server's count goes up
        ListView l = (ListView) ((com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView) a.findViewById(R.id.votedetail_listview)).getRefreshableView();
        for (int p = 0; p < l.getAdapter().getCount(); p++) {
            View row = l.getAdapter().getView(p, null, l).findViewById(R.id.votedetail_commentlist_item_prise);
            // Picks the first row whose agree count reads 0, which is the new comment.
            if (row != null && text(row).startsWith("0|")) {
                row.performClick();
                break;
            }
        }
        // Comments on a vote are read back under type 48, with the vote id as the resource.
        assertNotNull(await(() -> ApiClient2.getComments((short) 48, "" + vote.id, 0, 10).data.list.get(0).upnum == 1 ? a : null));
        // Tapping row 1's agree count again must leave the server count at 1 and show the
        // already-agreed toast.
        l.getAdapter().getView(1, null, l).findViewById(R.id.votedetail_commentlist_item_prise).performClick();
        assertNotNull(await(() -> "你已经赞过了|".equals(text(org.robolectric.shadows.ShadowToast.getLatestToast().getView())) ? a : null));
        assertEquals(1, ApiClient2.getComments((short) 48, "" + vote.id, 0, 10).data.list.get(0).upnum);
    }

    @Test
    public void aCommentOnAProgrammeIsListedAndAReplyUnderIt() throws Exception {
        ProgramDetailActivity detail = openDetail();
        View comments = detail.findViewById(R.id.program_detail_comments);
        ((EditText) comments.findViewById(R.id.comment_list_input)).setText("西海固真美");
        comments.findViewById(R.id.comment_list_send).performClick();
        ListView l = (ListView) comments.findViewById(R.id.comment_list_view);
        View posted = await(() -> {
            // Position 0 is skipped; the newly posted comment is looked for from position 1 on.
            for (int p = 1; p < l.getAdapter().getCount(); p++) {
                TextView t = (TextView) l.getAdapter().getView(p, null, l).findViewById(R.id.votedetail_commentlist_item_des);
                if ("西海固真美".equals(t.getText().toString())) {
                    return t;
                }
            }
            return null;
        });
        posted.performClick();
        final CommentsDetialActivity c = Robolectric.buildActivity(CommentsDetialActivity.class, awaitNextScreen(detail)).setup().get();
        // Waits until the loading dialog is hidden before using the reply input.
        assertNotNull(await(() -> c.loadingDialog.isShowing() ? null : c));
        // show_edit reveals the reply box, which is filled and sent on the next lines.
        c.findViewById(R.id.show_edit).performClick();
        ((EditText) c.findViewById(R.id.comments_content_send)).setText("我也觉得");
        c.findViewById(R.id.comments_send).performClick();
        assertNotNull(await(() -> text(c.listView.getRefreshableView()).contains("我也觉得") ? c : null));
    }

    @Test
    public void aVoteCreatedOnAProgrammeAppearsInTheNewList() throws Exception {
        ProgramDetailActivity detail = openDetail();
        View votes = detail.findViewById(R.id.program_detail_votes);
        votes.findViewById(R.id.vote_create).performClick();
        VoteAddNewActivity add = Robolectric.buildActivity(VoteAddNewActivity.class, awaitNextScreen(detail)).setup().get();
        // One option is added before the fields are filled. The server check below expects three
        // options, labelled 演员0, 演员1 and 演员2.
        add.findViewById(R.id.voteaddnew_addoptions).performClick();
        ((EditText) add.findViewById(R.id.voteaddnew_et_title)).setText("谁演得最好？");
        ViewGroup options = (ViewGroup) add.findViewById(R.id.vote_options_container);
        for (int i = 0; i < options.getChildCount(); i++) {
            ((EditText) options.getChildAt(i).findViewById(R.id.vote_addnew_item_options)).setText("演员" + i);
        }
        add.findViewById(R.id.voteaddnew_submit).performClick();
        ViewPager pager = (ViewPager) votes.findViewById(R.id.vote_container);
        // After submitting, the editor closes, the vote pager moves to page 1 and that page shows
        // the new title.
        assertNotNull(await(() -> add.isFinishing() && pager.getCurrentItem() == 1 && text(pager).contains("谁演得最好？") ? add : null));
        // The "time" ordering puts the newest vote first, so item 0 is the vote just created.
        assertEquals(3, ApiClient2.getVoteList((short) 11, "p01", "time", 0, 10).data.list.get(0).items.length);
    }
}
