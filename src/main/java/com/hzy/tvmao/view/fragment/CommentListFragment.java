/*
 * Loads the first ten comments of the programme given in the arguments and lists them through
 * CommentAdapter. It posts the input box's text as the cached user's comment. Both requests answer
 * in onResponse, told apart by task key, and a successful post clears the box and reloads the
 * list. The fragment handles every click itself: a view tagged with comment data opens that
 * comment, and any other click is treated as send.
 */
package com.hzy.tvmao.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hzy.tvmao.control.CommentControl;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.CommentsDetialActivity;
import com.hzy.tvmao.view.adapter.CommentAdapter;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

/**
 * 节目的评论列表 (hosted by programme detail, argument PROGRAM_DATA_KEY): the first page of the
 * programme's comments and a box to post one. Tapping a comment's text opens it with its replies
 * in CommentsDetialActivity.
 */
public class CommentListFragment extends BaseFragment implements ControlCallback {
    ProgramData.PairProgram program;
    private CommentControl commentController = new CommentControl();
    private CommentAdapter commentAdapter;
    private EditText inputEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    public void initViews() {
        // initData and every click rely on program, so initViews must run before them.
        program = (ProgramData.PairProgram) getArguments().getSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY);
        inputEdit = (EditText) rootView.findViewById(R.id.comment_list_input);
        commentAdapter = new CommentAdapter(this, getActivity(), new View(getActivity()));
        ((ListView) rootView.findViewById(R.id.comment_list_view)).setAdapter(commentAdapter);
        rootView.findViewById(R.id.comment_list_send).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Offset 0 with count 10 asks only for the first page, and each reload requests that page
        // again.
        commentController.loadComments(program.typeId, program.resId, 0, 10, this);
    }

    @Override
    public void onClick(View v) {
        // Type id, resource id and programme title travel as the extras "tyid", "resid" and
        // "title".
        if (v.getTag() instanceof CommentListData.CommentItemData) {
            Intent intent = new Intent(getActivity(), CommentsDetialActivity.class);
            intent.putExtra("itemdata", (CommentListData.CommentItemData) v.getTag());
            intent.putExtra("tyid", program.typeId);
            intent.putExtra("resid", program.resId);
            intent.putExtra("title", program.sn);
            startActivity(intent);
            return;
        }
        // The text is trimmed, so an entry of only spaces counts as empty and only shows a toast.
        String content = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogHelper.showToast(getString(R.string.text_votedetail_null));
        } else if (!UserDialogHelper.getInstance().showNicknameDialogIfNeeded(getActivity(), getString(R.string.content_text_need_nickname))) {
            UserBean user = UserApi.getCachedUserInfo();
            // The cached user's numeric id is sent as a string, together with the user's name.
            commentController.postComment(program.typeId, program.resId, content, String.valueOf(user.userId), user.name, this);
        }
    }

    @Override
    public void onResponse(ControlResponseBean result) {
        // Responses that are not ok are ignored for both tasks.
        if (CommentControl.loadCommentsKey.equals(result.getTaskKey()) && result.isOk()) {
            commentAdapter.setData((CommentListData) result.getData());
        }
        if (CommentControl.postCommentKey.equals(result.getTaskKey()) && result.isOk()) {
            ChannelItem item = (ChannelItem) result.getData();
            // A result of 1 clears the box and reloads the first page so the new comment shows;
            // any other value toasts the returned message instead.
            if (item.result == 1) {
                inputEdit.setText("");
                initData();
            } else {
                DialogHelper.showToast(item.message);
            }
        }
    }
}
