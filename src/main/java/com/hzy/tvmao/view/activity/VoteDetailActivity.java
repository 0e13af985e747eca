/*
 * Shows one vote with its options in a list header and the vote's comments paged below it, and
 * lets the user vote, comment and reply. Every request passes this activity as its callback, and
 * onResponse picks the branch by task key: comment pages, posted comments, replies, vote detail
 * and submitted votes. Comments are paged by commentOffset and pageSize, and each successful post
 * resets the offset to zero and reloads from the first page. replyType chooses between a top-level
 * comment (0) and a reply to the comment kept as the send button's tag (1), and each kind saves
 * its unsent draft in PrefStore when the input is dismissed.
 */
package com.hzy.tvmao.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.CommentControl;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.VoteController;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.utils.ui.VoteItemListener;
import com.hzy.tvmao.utils.ui.VoteItemView;
import com.hzy.tvmao.view.adapter.CommentAdapter;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.data.ObjectVoteData;
import com.seldeno.app.data.ObjectVoteData.VoteItem;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for every comment and vote request and as the listener of each vote
 * option view; onClick reacts only to views tagged with a comment item.
 */
public class VoteDetailActivity extends BaseActivity implements ControlCallback, VoteItemListener {
    /**
     * Read from the launching intent and used only for the title.
     */
    private ProgramData.PairProgram program;

    Button sendButton;
    EditText replyEditext;
    /**
     * Posts a top-level comment on this vote, under the same 48 and vote id that loadComments
     * reads, as the cached user.
     */
    void postComment(String content) {
        UserBean user = UserApi.getCachedUserInfo();
        commentController.postComment((short) 48, String.valueOf(vote.id), content, String.valueOf(user.userId), user.name, this);
    }

    /**
     * A reply targets the comment's cid instead of the vote id, and its target user is left
     * empty.
     */
    void replyComment(String content, CommentItemData item) {
        commentController.replyComment((short) 48, String.valueOf(vote.id), String.valueOf(item.cid), "", content, this);
    }

    @Override
    public void onResponse(ControlResponseBean result) {
        // All requests share this callback, so the task key decides which branch below handles the
        // result.
        String taskKey = result.getTaskKey();
        if (CommentControl.loadCommentsKey.equals(taskKey) && result.isOk()) {
            CommentListData commentListData = (CommentListData) result.getData();
            commentNumView.setText("" + commentListData.commentTotal);
            // An offset of 0 replaces the list and any other offset appends: with pageSize 10 the
            // first page sets the offset to 10, and the next load asks for 10 more from there.
            if (commentOffset == 0)
                commentAdapter.setData(commentListData);
            else
                commentAdapter.appendData(commentListData);
            commentOffset += pageSize;
            // A page shorter than pageSize means there are no more pages, so loading from the end
            // is turned off; 4 items on a page of 10 gives PULL_FROM_START. A null list keeps both
            // directions.
            if (commentListData.list != null && commentListData.list.size() < pageSize)
                listView.setMode(Mode.PULL_FROM_START);
            else
                listView.setMode(Mode.BOTH);
            listView.onRefreshComplete();
        }
        // A failed load only stops the refresh; the offset is not advanced, so the next pull asks
        // for the same page.
        if (CommentControl.loadCommentsKey.equals(taskKey) && !result.isOk()) {
            listView.onRefreshComplete();
        }
        if (CommentControl.postCommentKey.equals(taskKey) && result.isOk()) {
            ChannelItem resBean = (ChannelItem) result.getData();
            // Result 0 is a failure shown with the server message or a fallback string, 1 is
            // success, and any other value shows the message as it is.
            if (resBean.result == 0) {
                if(!TextUtils.isEmpty(resBean.message))
                    DialogHelper.showToast(resBean.message);
                else
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_votedetail_fail));
            } else if (resBean.result == 1) {
                NotificationCenter.getInstance().dispatchType(NotificationType.VOTE_UPDATED);
                DialogHelper.showToast(TmApp.getInstance().getResources()
                        .getString(R.string.text_votedetail_suc));
                // On success the input and the saved draft for the current type are cleared, the
                // comments reload from the first page and a COMMENT_ADDED event carrying "addone"
                // goes out; resetting the offset before loadComments makes the reload replace the
                // list.
                replyEditext.setText("");
                commentOffset = 0;
                loadComments();
                hideReplyInput(false, replyType);
                NotificationEvent event = new NotificationEvent(NotificationType.COMMENT_ADDED,"addone");
                NotificationCenter.getInstance().dispatch(event);
            } else {
                DialogHelper.showToast(resBean.message);
            }
        }
        if (CommentControl.replyCommentKey.equals(taskKey)) {
            // The input is cleared as soon as a reply response arrives, whether it succeeded or
            // not.
            replyEditext.setText("");
            if (result.isOk()) {
                ChannelItem resBean = (ChannelItem) result.getData();
                if (resBean.result == 0) {
                    if(!TextUtils.isEmpty(resBean.message))
                        DialogHelper.showToast(resBean.message);
                    else
                        DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_commentdetail_hffail));
                } else if (resBean.result == 1) {
                    // 隐藏回复消息
                    hideReplyInput(false, replyType);
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_commentdetail_hfsuc));
            // Resetting the offset makes the reload replace the list from the first page instead
            // of appending the next page.
            commentOffset = 0;
            loadComments();
                } else {
                    DialogHelper.showToast(resBean.message);
                }
            }
        }
        if (VoteController.voteDetailKey.equals(taskKey) && result.isOk()) {
            // The option views are rebuilt from this data; if the user has already voted they are
            // reset and the button shows the voted label.
            voteData = (ObjectVoteData) result.getData();
            showVoteData(voteData);
            if (voteData.isVoted) {
                resetVoteItems();
                voteButton.setText(TmApp.getInstance().getResources().getString(R.string.text_votedetail_voted));
            }
        }
        if (VoteController.postVoteKey.equals(taskKey)) {
            if (result.isOk()) {
                // A successful vote refetches the detail so counts and option states come from the
                // server, and marks the button as voted; a failed one resets the option views. The
                // response message is toasted either way.
                voteController.fetchVoteDetail(vote.id, this);
                NotificationCenter.getInstance().dispatchType(NotificationType.VOTE_UPDATED);
                voteButton.setText(TmApp.getInstance().getResources().getString(R.string.text_votedetail_voted));
                voteButton.setBackgroundResource(R.drawable.votedetail_vote_btn_nor_bg);
            } else {
                resetVoteItems();
            }
            DialogHelper.showToast(result.getRespMsg());
        }
    }

    private void resetVoteItems() {
        for (VoteItemView voteItemView : voteItemViews) {
            voteItemView.reset();
        }
    }

    private View headerView;
    private ObjectVoteList.SimpleVote vote;
    VoteController voteController;
    /**
     * Fills the header from the vote detail and rebuilds one VoteItemView per option. The shared
     * denominator is totalVoteNum for single choice but the sum of the options' vn for multiple
     * choice, so vn values of 3, 5 and 2 give 10.
     */
    private void showVoteData(ObjectVoteData vd) {
        TextView headerTitle = (TextView) headerView.findViewById(R.id.votedetail_header_title);
        TextView headerCtime = (TextView) headerView.findViewById(R.id.votedetail_header_ctime);
        TextView headerTotalVoteNum = (TextView) headerView.findViewById(R.id.votedetail_header_totalVoteNum);
        LinearLayout headerItems = (LinearLayout) headerView.findViewById(R.id.votedetail_header_items_container);
        headerTitle.setText(vd.title);
        headerCtime.setText(vd.user.name + " " + DateUtils2.formatTime(vd.ctime));
        headerTotalVoteNum.setText(TmApp.getInstance().getResources().getString(R.string.text_votedetail_yiyou)
                + vd.totalVoteNum + TmApp.getInstance().getResources().getString(R.string.text_votedetail_rcy));
        List<VoteItem> voteItems = vd.items;
        int totalOfAllItems = vd.multOption ? 0 : vd.totalVoteNum;
        if (vd.multOption) {
            for (VoteItem voteItem : voteItems) {
                totalOfAllItems += voteItem.vn;
            }
        }

        // Clearing both the container and voteItemViews keeps them in step, so a refetch replaces
        // the options instead of adding a second set.
        headerItems.removeAllViews();
        voteItemViews.clear();
        if (voteItems != null) {
            for (int i = 0; i < voteItems.size(); i++) {
                VoteItemView voteItemView = new VoteItemView(this, voteItems.get(i), totalOfAllItems);
                voteItemView.setListener(this);
                headerItems.addView(voteItemView.getView());
                voteItemViews.add(voteItemView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);
    }

    @Override
    public void initView() {
        replyEditext = (EditText) findViewById(R.id.votedetail_et);
        sendButton = (Button) findViewById(R.id.votedetail_send_btn);

        // The vote button and the comment count live in this header, which is handed to
        // CommentAdapter, so they are found through headerView rather than the activity layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_votedetail_header, null);
        voteButton = (Button) headerView.findViewById(R.id.votedetail_votebtn);
        commentNumView = (TextView) headerView.findViewById(R.id.votedetail_commentNum);

        listView = (PullToRefreshListView) findViewById(R.id.votedetail_listview);
        commentAdapter = new CommentAdapter(this, this, headerView);
        listView.setAdapter(commentAdapter);
        initVoteButton();
        PtrUtil.setupPullToRefresh(listView);
        showEditButton = (Button) findViewById(R.id.show_edit);
        replyLayout = (LinearLayout) findViewById(R.id.votedetail_reply);
    }

    private CommentAdapter commentAdapter;

    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        showEditButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the input for a top-level comment with no reply target.
                replyType = 0;
                showReplyInput(replyType,"");
            }
        });

        //下拉刷新、上拉加载更多
        listView.setOnRefreshListener(new VoteDetailRefreshListener(this));
        // Treats the keyboard as closed when the root height and the visible height differ by no
        // more than a quarter of the screen height. On a 1920-pixel screen the threshold is 480,
        // so a remaining gap of 100 hides the input and saves the draft.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                int mRect = getResources().getDisplayMetrics().heightPixels / 4;
                Rect r = new Rect();
                sendButton.getWindowVisibleDisplayFrame(r);
                int screenHeight = sendButton.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                // 软键盘收起后隐藏回复框
                if (heightDifference <= mRect) {
                    hideReplyInput(true, replyType);
                    // The listener removes itself after one close and onClick adds it again, so it
                    // runs once per comment tap.
                    sendButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        };
        sendButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) { String say = replyEditext.getText().toString();
                if (!TextUtils.isEmpty(say)) {
                    // If a nickname dialog is shown, the send stops and the text stays in the
                    // input.
                    if (UserDialogHelper.getInstance().showNicknameDialogIfNeeded(VoteDetailActivity.this, getString(R.string.content_text_need_nickname))) {
                        return;
                    }
                    if (replyType == 1) {
                        // v is the send button, whose tag onClick set to the comment being replied
                        // to.
                        replyComment(say, (CommentListData.CommentItemData) v.getTag());
                    } else {
                        postComment(say);
                    }
                } else {
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_votedetail_null));
                }
            }
        });

        listView.getRefreshableView().setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the list while the input is open closes it, saving the draft, and
                // consumes the touch so it doesn't reach the list.
                if (replyLayout.getVisibility() == android.view.View.VISIBLE && event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideReplyInput(true, replyType);
                    return true;
                }
                return false;
            }
        });
    }

    public static String REFRESH_ACTION = "OP_REFRESH_VOTELIST";
    /**
     * Start of the next comment page; 0 means the next load replaces the list.
     */
    int commentOffset = 0;
    /**
     * Comments per page; also the cut-off below which a page counts as the last.
     */
    private int pageSize = 10;
    android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    @Override
    public void initData() {
        commentController = new CommentControl();
        voteController = new VoteController();
        Bundle bundle = this.getIntent().getExtras();
        // Both extras must be present: the vote supplies the id for every request, and the program
        // supplies only the title.
        this.vote = (ObjectVoteList.SimpleVote) bundle.getSerializable(VoteContainerFragment.voteDataKey);
        this.program = (ProgramData.PairProgram) bundle.getSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY);

        setTitleText(program.sn);

        // Shows the count carried by the list entry until the first comment page replaces it with
        // commentTotal.
        commentNumView.setText(vote.commentNum + "");
        // Vote detail and the first comment page are requested one after the other without
        // waiting, and each response updates only its own views.
        voteController.fetchVoteDetail(vote.id, this);
        loadComments();
    }

    final void loadComments() {
        // Reads pageSize comments starting at commentOffset for this vote under 48, the same
        // values postComment and replyComment use.
        commentController.loadComments((short) 48, vote.id + "", commentOffset, pageSize, this);
    }

    private CommentControl commentController;

    private PullToRefreshListView listView;

    private Button voteButton;

    private TextView commentNumView;

    private LinearLayout replyLayout;

    private String replyTarget;

    private Button showEditButton;

    /**
     * 0 for a top-level comment and 1 for a reply; it picks the send path and which draft key is
     * read and written.
     */
    int replyType;
    /**
     * Closes the input, restores the show-edit button, hides the keyboard, and then saves or
     * clears the draft for the given type; types other than 0 and 1 leave drafts untouched.
     */
    void hideReplyInput(boolean isSave, int type) {
        replyLayout.setVisibility(View.GONE);
        showEditButton.setVisibility(View.VISIBLE);
        replyLayout.setFocusable(true);
        listView.setCustomerMode(PullToRefreshBase.CUSTOM_SHOW);
        replyLayout.setFocusableInTouchMode(true);
        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(replyEditext);
        switch (type) {
            case 0:
                if (isSave) {
                    PrefStore.getInstance().putString(PrefKeys.saveCommentsDetailKey, replyEditext.getText().toString());
                } else {
                    PrefStore.getInstance().putString(PrefKeys.saveCommentsDetailKey, "");
                }
                break;
            case 1:
                if (isSave) {
                    // A reply draft stores the target and the text joined by "->", e.g. "@u:
                    // ->hi", so showReplyInput restores it only for the same target.
                    PrefStore.getInstance().putString(PrefKeys.saveReplyDetailKey, replyTarget + "->"
                            + replyEditext.getText().toString());
                } else {
                    PrefStore.getInstance().putString(PrefKeys.saveReplyDetailKey, "");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a comment item start a reply: the item is kept on the send button
        // for the later send, and the keyboard listener is attached to catch the keyboard closing.
        Object tag = v.getTag();
        if (tag instanceof CommentListData.CommentItemData) {
            CommentListData.CommentItemData item = (CommentListData.CommentItemData) tag;
            sendButton.setTag(tag);
            sendButton.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            replyTarget = "@" + item.uname + ": ";
            replyType = 1;
            showReplyInput(replyType, replyTarget);
        }
    }

    /**
     * Opens the input, switches the list's custom mode and shows the keyboard, then restores a
     * saved draft or shows a hint for the given type.
     */
    void showReplyInput(int type, String userName) {
        replyLayout.setVisibility(View.VISIBLE);
        showEditButton.setVisibility(View.GONE);
        replyEditext.requestFocus();
        replyEditext.setFocusable(true);
        listView.setCustomerMode(PullToRefreshBase.CUSTOM_HIDE);
        KeyboardUtils.showKeyboard();
        switch (type) {
            case 0:
                String saveComment = PrefStore.getInstance().getString(PrefKeys.saveCommentsDetailKey,
                        TmApp.getInstance().getResources().getString(R.string.content_text_commnd));
                // The stored default is the hint string, so a missing draft shows as a hint; a
                // cleared draft is "" and sets empty text.
                if (TmApp.getInstance().getResources().getString(R.string.content_text_commnd).equals(saveComment)) {
                    replyEditext.setHint(saveComment);
                } else {
                    replyEditext.setText(saveComment);
                    replyEditext.setSelection(saveComment.length());
                }
                break;
            case 1:
                // Clearing first keeps a top-level draft from showing in a reply.
                replyEditext.setText("");
                String saveReply = PrefStore.getInstance().getString(PrefKeys.saveReplyDetailKey, "");
                if (TextUtils.isEmpty(saveReply)) {
                    replyEditext.setHint(userName);
                } else {
                    // Splits at the first "->", so "@u: ->hi" gives the name "@u: " and the
                    // comment "hi"; a draft for another target leaves only the hint.
                    String name = saveReply.substring(0, saveReply.indexOf("->"));
                    String comment = saveReply.substring(saveReply.indexOf("->") + 2);
                    if (name.equals(userName)) {
                        replyEditext.setText(comment);
                        replyEditext.setSelection(comment.length());
                    } else {
                        replyEditext.setHint(userName);
                    }
                }
                break;
        }
    }

    /**
     * One entry per option view in the header; showVoteData rebuilds it, and it is used to collect
     * choices and enforce limits.
     */
    List<VoteItemView> voteItemViews = new ArrayList<>();

    /**
     * Set from the vote detail response; onVoteItemChanged reads it, which works because option
     * views are created only after it is set.
     */
    ObjectVoteData voteData;

    private void initVoteButton() {
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of checked options and sends them comma-joined, so ids 3 and 7
                // become "3,7"; with none checked only a toast is shown.
                ArrayList<Integer> itemIds = new ArrayList<Integer>();
                for (VoteItemView itemView : voteItemViews) {
                    if (itemView.isChecked()) {
                        itemIds.add(itemView.getId());
                    }
                }
                if (itemIds.size() > 0) {
                    voteController.submitVote(vote.id, android.text.TextUtils.join(",", itemIds), VoteDetailActivity.this);
                } else {
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_firstpage_chose));
                }

            }
        });
    }
    @Override
    public void onVoteItemChanged(VoteItemView itemView) {
        // For multiple choice the button looks active only when at least one option is votable and
        // at least one is checked.
        if (voteData.multOption) {
            int checkedVoteCount = 0;
            int uncheckedVoteCount = 0;
            for (VoteItemView voteItemView : voteItemViews) {
                if (voteItemView.isChecked()) {
                    checkedVoteCount += 1;
                }
                if (voteItemView.isVotable()) {
                    uncheckedVoteCount += 1;
                }
            }
            if (uncheckedVoteCount > 0 && checkedVoteCount > 0) {
                voteButton.setBackgroundResource(R.drawable.votedetail_vote_btn_bg);
            } else {
                voteButton.setBackgroundResource(R.drawable.votedetail_vote_btn_nor_bg);
            }

            // Going over maxNum unchecks the option just changed: with maxNum 2, checking a third
            // gives 3 > 2, so it is unchecked again.
            if (checkedVoteCount > voteData.maxNum) {
                DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_votedetail_more)
                        + voteData.maxNum
                        + TmApp.getInstance().getResources().getString(R.string.text_votedetail_xiang));
                itemView.uncheck();
            }
        } else {
            // For single choice the changed option decides the button, and every other option is
            // unchecked so at most one stays checked.
            if (itemView.isVotable() && itemView.isChecked()) {
                voteButton.setBackgroundResource(R.drawable.votedetail_vote_btn_bg);
            } else {
                voteButton.setBackgroundResource(R.drawable.votedetail_vote_btn_nor_bg);
            }
            for (int i = 0; i < voteItemViews.size(); i++) {
                VoteItemView otherItemView = voteItemViews.get(i);
                if (!itemView.equals(otherItemView)) {
                    otherItemView.uncheck();
                }
            }
        }
    }
}
