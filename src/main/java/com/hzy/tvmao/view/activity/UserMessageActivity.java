/*
 * Lists the user's push messages and opens a comment or vote detail screen for a chosen one.
 * initViews sets up the list, a load-more footer and the adapter, and shows the empty view when
 * the archived messages are empty. onResume fills the adapter with
 * PushMessageControl.getMessages() in reversed order while loaded is false. The load-more footer,
 * item clicks and the clear-all confirmation are handled by separate listener classes that receive
 * this activity. openMessageDetail maps a message onto the extras that CommentsDetialActivity or
 * VoteDetailActivity read, chosen by a type code.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.PushMessageControl;
import com.hzy.tvmao.model.db.bean.MessageBean;
import com.hzy.tvmao.model.db.dao.JpushMessageDao;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.CacheState;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.MessageListAdapter;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import java.util.Collections;
import java.util.List;

public class UserMessageActivity extends BaseActivity {

    TextView emptyView;
    LinearLayout loadMoreLayout;
    JpushMessageDao messageDao;
    List<MessageBean> allMessages;
    MessageListAdapter messageAdapter;

    private ListView messageListView;
    int offset = 0;
    boolean autoRefresh = true;
    boolean loaded = false;

    /**
     * Holds the archived list after initViews and is replaced by the getMessages() result in
     * loadMessages.
     */
    List<MessageBean> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cn_message_list_layout);
    }

    @Override
    public void initViews() {
        setActionBarTitle(TmApp.getInstance().getResources().getString(R.string.content_text_msg_mine));
        messageListView = (ListView) this.findViewById(R.id.message_list);
        emptyView = (TextView) this.findViewById(R.id.nomessage);
        messageAdapter = new MessageListAdapter(this);

        View footer = View.inflate(this, R.layout.cn_message_list_footer, null);
        loadMoreLayout = (LinearLayout) footer.findViewById(R.id.message_item_more);
        // ListView on older Android versions requires footers to be added before setAdapter, hence
        // this order.
        messageListView.addFooterView(footer);
        messageListView.setAdapter(messageAdapter);

        messageDao = JpushMessageDao.getInstance();
        messages = PushMessageControl.getArchivedMessages();
        // Collections.reverse works in place, so the list object returned by getArchivedMessages
        // is itself reordered.
        Collections.reverse(messages);
        // Only the archived list decides the empty state. The later getMessages() result in
        // onResume does not change the visibility of the footer or the empty view.
        if (messages == null || messages.size() == 0) {
            loadMoreLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {

        loadMoreLayout.setOnClickListener(new UserMessageMoreListener(this));
        messageListView.setOnItemClickListener(new UserMessageItemClickListener(this));
    }

    @Override
    public void initData() {
        // No messages are loaded here; they are loaded in onResume.
        CacheState.clearCaches();
    }

    @Override
    protected void onResume() {
        // The adapter is filled before super.onResume runs.
        if (!loaded) {
            loadMessages();
        }
        super.onResume();
    }

    private void loadMessages() {
        messages = PushMessageControl.getMessages();
        Collections.reverse(messages);
        // The adapter receives the same reversed list object that messages now holds.
        messageAdapter.setMessages(messages);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_clear:
                // The confirmation dialog gets a null second text; UserMessageClearListener
                // receives this activity for the confirm action.
                DialogHelper.showTwoButtonDialog(this,  TmApp.getInstance().getResources().getString(R.string.text_usermsg_clearallmsg), null, new UserMessageClearListener(this));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Type codes 1, 3 and 4 open the comment detail screen, and 2 and 5 open the vote detail
     * screen. Any other type builds nothing and starts nothing.
     */
    void openMessageDetail(int type, final MessageBean message) {
        Bundle bundle = null;
        Intent intent = null;
        switch (type) {
            case 1:
            case 3:
            case 4:
                CommentListData.CommentItemData item = new CommentListData.CommentItemData();
                item.cid = message.targetId;
                item.uthumb = message.commentUserThumb;
                item.uname = message.commentUserName;
                // commentTime is turned into display text by DateUtils2 before being stored in the
                // item.
                item.date = DateUtils2.formatDate(message.commentTime);
                item.desc = message.detailText;
                item.upnum = message.commentAgreeNum;

                intent = new Intent(this, CommentsDetialActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("itemdata", item);
                // typeId is narrowed to short, so a value outside the short range would wrap.
                bundle.putShort("tyid", (short) message.typeId);
                bundle.putString("resid", message.resourceId);
                bundle.putString("title", message.title);
                // 判断从消息过来的标志
                bundle.putBoolean("frommessage", true);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
            case 5:
                ObjectVoteList.SimpleVote voteitem = new ObjectVoteList.SimpleVote();
                voteitem.id = message.targetId;
                // For votes, commentAgreeNum is placed in the vote's commentNum.
                voteitem.commentNum = message.commentAgreeNum;
                ProgramData.PairProgram program = new ProgramData.PairProgram();
                program.typeId = (short) message.typeId;
                program.resId = message.resourceId;
                // The title goes into sn, the field VoteAddNewActivity reads under the same
                // PROGRAM_DATA_KEY to set its action bar title.
                program.sn = message.title;
                intent = new Intent(this, VoteDetailActivity.class);
                Bundle vote = new Bundle();
                vote.putSerializable(VoteContainerFragment.voteDataKey, voteitem);
                vote.putSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY, program);
                // 判断从消息过来的标志
                vote.putBoolean("frommessage", true);
                intent.putExtras(vote);
                startActivity(intent);
                break;
        }

    }

}
