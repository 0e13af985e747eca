/*
 * Shows one comment post as a list header, its replies in a pull-to-refresh list below it, and an
 * input bar for replying. The post arrives as the Serializable "itemdata" extra. bindData fills
 * the header and attaches the click, refresh and send listener classes, each of which is handed
 * this activity and the post. Replies, likes and new replies go through CommentControl, and the
 * callback objects receive this activity. Reply state (replyMode, replyPrefix, replyTid) is set by
 * REPLY_TO notifications and read by showReplyMode and saveDraftAndHide, which keep unsent drafts
 * in PrefStore under one key per mode.
 */
package com.hzy.tvmao.view.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.CommentControl;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.view.adapter.ReplyAdapter;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.ReplyListData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

/**
 * Fields without private are read and written by the listener and callback classes that receive
 * this activity.
 */
public class CommentsDetialActivity extends BaseActivity {

    PullToRefreshListView listView;

    private View headerView;
    private ImageView thumbView;
    private TextView contentView2;
    private TextView timeView;
    TextView nameView;
    TextView numberView;
    private Button replyButton;
    ImageView agreeImage;
    EditText contentEdit;// 评论内容
    private Button sendButton;
    private LinearLayout replyLayout;
    private Button showEditButton;

    /**
     * 点击喜欢
     */
    private LinearLayout agreeLayout;
    private String title;
    /**
     * Must be non-null once loadData runs, because bindData and the first loadReplies call both
     * dereference it.
     */
    CommentListData.CommentItemData itemData = null;// 上个界面传入的帖子数据
    /** 回复的标记 */
    boolean isReplying;
    /** 回复楼主的 */
    int replyTid;
    /** 回复某人前面的第一个标题 */
    private String replyPrefix;

    private CommentControl commentController;
    /** 帖子详情的ID */
    String resId;
    /** 品牌TYID **/
    short tyId;

    /** 0普通提问回复状态 1回复楼主模式 */
    int replyMode;

    ProgressDialog loadingDialog;
    ReplyListData replyData;

    /**
     * Paging start sent with every loadReplies call; this class only sets it to 0, so any later
     * paging change happens elsewhere.
     */
    int offset = 0;
    /**
     * Number of replies requested per page.
     */
    int pageSize = 10;

    ReplyAdapter replyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cn_comments_replyall);
        // 注册监听器
        NotificationCenter.getInstance().register(this, NotificationType.REPLY_TO);
    }

    /** 当点击了回复按钮 */
    @Override
    public void onNotification(NotificationEvent event) {
        Bundle bundle = (Bundle) event.data;
        // Only events carrying a "tid" switch to reply-to-person mode; other REPLY_TO payloads
        // only reach the base class.
        if (bundle.containsKey("tid")) {
            this.replyTid = bundle.getInt("tid");
            this.replyPrefix = bundle.getString("name");
            // The name is wrapped into the prefix used as hint and as draft key, e.g. name "abc"
            // becomes "@abc:".
            this.replyPrefix = "@" + this.replyPrefix + ":";
            // 显示回复楼主的状态
            this.replyMode = 1;
            // showReplyMode runs before isReplying is set, so it sees the previous flag value.
            this.showReplyMode(replyMode, replyPrefix);
            this.isReplying = true;
        }
        // Every event is still forwarded to BaseActivity, whether or not it switched modes.
        super.onNotification(event);
    }

    @Override
    public void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.comments_list_reply);

        // Inflated with no parent and added as a list header before the adapter is set, which
        // ListView requires on older platform releases.
        headerView = View.inflate(CommentsDetialActivity.this, R.layout.cn_comments_reply_title, null);
        // 加入主帖子
        listView.getRefreshableView().addHeaderView(headerView);
        replyAdapter = new ReplyAdapter(CommentsDetialActivity.this);
        listView.setAdapter(replyAdapter);

        // 主帖
        thumbView = (ImageView) headerView.findViewById(R.id.comment_thumb);
        nameView = (TextView) headerView.findViewById(R.id.comment_name);
        contentView2 = (TextView) headerView.findViewById(R.id.comment_content);
        timeView = (TextView) headerView.findViewById(R.id.comment_time);
        numberView = (TextView) headerView.findViewById(R.id.comment_number);
        agreeImage = (ImageView) headerView.findViewById(R.id.agree_image);
        replyButton = (Button) headerView.findViewById(R.id.comment_reply);
        agreeLayout = (LinearLayout) headerView.findViewById(R.id.agree_ll);
        // 回复内容
        contentEdit = (EditText) findViewById(R.id.comments_content_send);
        sendButton = (Button) findViewById(R.id.comments_send);
        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        showEditButton = (Button) findViewById(R.id.show_edit);
        // 加入加载更多的部分
        PtrUtil.setupPullToRefresh(listView);
        // 得到ActionBar
        this.setUpActionBar();
    }

    @Override
    public void bindListeners() {
        // 让所有的地方，都可以点击，隐藏掉键盘
        setTouchDismiss(getWindow().getDecorView());
        // The inner ListView gets its own listener as well, since touches it handles itself do not
        // reach the decor view's listener.
        setTouchDismiss(listView.getRefreshableView());
        // 当点击了最上边的主的，回复人路径切换
        thumbView.setOnClickListener(new CommentsEmptyClickListener(CommentsDetialActivity.this));
        // 点击编辑的回复等内容，转换到编辑状态
        showEditButton.setOnClickListener(new ReplyModeResetListener(this));
    }

    @Override
    public void loadData() {
        // 取得进度条
        loadingDialog = DialogHelper.createProgressDialog(CommentsDetialActivity.this);

        commentController = new CommentControl();
        // 接受到品牌的ID和某一个帖子的ID+CID
        Bundle bundle = getIntent().getExtras();
        // The extras must contain "itemdata"; "tyid", "resid" and "title" are read alongside it.
        itemData = (CommentListData.CommentItemData)bundle.getSerializable("itemdata");// 上个界面传过来的信息
        tyId = bundle.getShort("tyid");
        AppLog.debug("mTyId==" + tyId);
        resId = bundle.getString("resid");
        AppLog.debug("mResId==" + resId);
        title = bundle.getString("title");

        // 加载回复列表
        replyData = new ReplyListData();
        // Starts with an empty list so callbacks can append to replyData.list before any page has
        // arrived.
        replyData.list = new ArrayList<>();// 给回复列表初始化

        // The header must be bound before the first request; the request then asks for the first
        // page with the fixed floor id 45, the post's cid and load flag 1.
        bindData(itemData);// 设置主的话题
        // 让进度动起来
        loadingDialog.show();
        // 第一次进入
        this.loadReplies((short) 45, String.valueOf(itemData.cid), 1);
        // actionBar2 is set by setUpActionBar inside initViews, which must have run before this
        // line.
        actionBar2.setTitle(title);
    }

    private void setTouchDismiss(View v) {
        v.setOnTouchListener(new CommentsTouchListener(CommentsDetialActivity.this));
    }

    /** 设置主要的话题内容 */
    private void bindData(CommentListData.CommentItemData data) {
        // Loads the avatar only when the resolved URL is non-empty; otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(ImageUrlUtils.resolveUrl(data.uthumb))) {
            ImageDisplayer.getInstance().displayImage(thumbView, ImageUrlUtils.resolveUrl(data.uthumb),
                R.drawable.gn_tabbutton_my);
        }
        nameView.setText(data.uname);
        contentView2.setText(data.desc);
        timeView.setText(DateUtils2.formatDate(data.date));
        // Concatenating with "" turns the count into text, so setText does not treat the number as
        // a string resource id.
        numberView.setText("" + data.upnum);
        // 进行点赞的操作
        agreeLayout.setOnClickListener(new LikeAnimationClickListener(this, data));
        // 跳转到他人的回复
        replyButton.setOnClickListener(new ReplyAtClickListener(this));

        // 拉动刷新的设置
        listView.setOnRefreshListener(new CommentsRefreshListener(this, data));
        /** 将回复点击 */
        sendButton.setOnClickListener(new SendReviewClickListener(this, data));
    }

    /** 从暂存状态切换到回复状态 */
    void showReplyMode(int replyMode, String replyPrefix) {
        // Opening the input bar hides the reopen button and the list's pull footer, then focuses
        // the field and shows the keyboard.
        replyLayout.setVisibility(View.VISIBLE);
        showEditButton.setVisibility(View.GONE);
        contentEdit.requestFocus();
        contentEdit.setFocusable(true);
        listView.setCustomerMode(PullToRefreshBase.CUSTOM_HIDE);
        KeyboardUtils.showKeyboard(contentEdit);
        switch (replyMode) {
            case 0:
                // 显示说说状态
                contentEdit.setHint(TmApp.getInstance().getResources().getString(R.string.content_text_commnd));
                // The default value equals the hint string, so "no draft saved" and "draft equals
                // hint" both take the hint branch; a cleared draft stored as "" takes the else
                // branch and sets empty text.
                String contentCache =
                        PrefStore.getInstance().getString(PrefKeys.saveCommentsDetailKey,
                            TmApp.getInstance().getResources().getString(R.string.content_text_commnd));
                if (TmApp.getInstance().getResources().getString(R.string.content_text_commnd).equals(contentCache)) {
                    contentEdit.setHint(contentCache);
                } else {
                    contentEdit.setText(contentCache);
                    contentEdit.setSelection(contentCache.length());
                }
                break;
            case 1: {
                contentEdit.setText("");
                // 显示回复楼主状态
                String contentReplyCache = PrefStore.getInstance().getString(PrefKeys.saveReplyDetailKey, "");
                if (!TextUtils.isEmpty(contentReplyCache)) {
                    // Drafts are stored as prefix + "->" + text and split at the first "->", e.g.
                    // "@abc:->hi" gives prefix "@abc:" and text "hi".
                    String namePrefix = contentReplyCache.substring(0, contentReplyCache.indexOf("->"));
                    String contentPrefix = contentReplyCache.substring(contentReplyCache.indexOf("->") + 2);
                    // 没有更换回复对象
                    if (namePrefix.equals(replyPrefix)) {
                        contentEdit.setText(contentPrefix);
                        contentEdit.setSelection(contentPrefix.length());
                    } else {
                        contentEdit.setHint(replyPrefix);
                    }
                } else {
                    contentEdit.setHint(replyPrefix);
                }
            }
                break;
        }
    }

    /** 从回复模式到暂存状态 */
    void saveDraftAndHide(boolean saveCache, int replyMode) {
        // Reverses showReplyMode: hides the input bar, restores the reopen button and list footer,
        // and hides the keyboard.
        replyLayout.setVisibility(View.GONE);
        showEditButton.setVisibility(View.VISIBLE);
        replyLayout.setFocusable(true);
        replyLayout.setFocusableInTouchMode(true);
        listView.setCustomerMode(PullToRefreshBase.CUSTOM_SHOW);
        KeyboardUtils.hideKeyboard(contentEdit);
        switch (replyMode) {
            case 0:
                // 保存说说状态
                if (saveCache) {
                    // With saveCache false an empty string is written, which showReplyMode mode 0
                    // then restores as empty text.
                    PrefStore.getInstance().putString(PrefKeys.saveCommentsDetailKey, contentEdit.getText().toString());
                } else {
                    PrefStore.getInstance().putString(PrefKeys.saveCommentsDetailKey, "");
                }
                break;
            case 1:
                // 保存回复楼主状态
                if (saveCache) {
                    // Uses the replyPrefix field, not a parameter, so the draft is keyed to the
                    // last person set by onNotification, in the format showReplyMode splits.
                    PrefStore.getInstance().putString(PrefKeys.saveReplyDetailKey,
                        this.replyPrefix + "->" + contentEdit.getText().toString());
                } else {
                    PrefStore.getInstance().putString(PrefKeys.saveReplyDetailKey, "");
                }
                break;
        }

    }

    /** 得到回复列表 */
    final void loadReplies(short floorId, String resId, int operLoad) {

        // Reads the current offset and pageSize fields; operLoad is handed to ReplyListCallback
        // unchanged.
        commentController.loadCommentsReply(floorId, resId, offset, pageSize, new ReplyListCallback(this, operLoad));
    }

    /** 点赞 */
    void loadComment(CommentListData.CommentItemData data) {
        // Despite its name this posts a like for the post's cid; LikeResultCallback handles the
        // result.
        commentController.postAgree(String.valueOf(data.cid), new LikeResultCallback(this));
    }

    /** 发送评论的 */
    final void sendReply(final short cid, final String resid, final String content, String tid, String uname) {
        // The parameters are reordered for replyComment: tid and uname go before content.
        commentController.replyComment(cid, resid, tid, uname, content, new ReplySubmitCallback(this));
    }

    @Override
    protected void onDestroy() {
        // 取消注册
        NotificationCenter.getInstance().unregister(this, NotificationType.REPLY_TO);
        // Pairs with the registration in onCreate, so REPLY_TO events stop reaching this activity
        // once it is destroyed.
        super.onDestroy();
    }

    /** 获取ActionBar */
    private ActionBar actionBar2;

    /**
     * Configures the action bar and sets actionBar2, which loadData
     * uses for the title.
     */
    private void setUpActionBar() {
        // Sets the actionBar2 field that loadData later titles, so this must run before loadData.
        actionBar2 = getActionBar();
        // 将ActionBar上的图标设置为空
        actionBar2.setIcon(null);
        actionBar2.setHomeButtonEnabled(true);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        actionBar2.setDisplayShowHomeEnabled(true);
        actionBar2.setDisplayUseLogoEnabled(false);
        actionBar2.setDisplayShowTitleEnabled(true);

    }
}
