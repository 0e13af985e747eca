/*
 * Feeds a list with comments behind a fixed header row. setData replaces the comments and
 * appendData adds a further page, and each redraws the list. Each comment row shows its author,
 * text, formatted time and upvote count, and wires three tap targets. The avatar goes to
 * CommentUserClickListener. The count goes through CommentPraiseClickListener to upvoteComment,
 * whose CommentPraiseCallback raises the count once the server accepts it. The text hands its
 * comment to the listener the caller supplied.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CommentControl;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list for a vote or a programme. Row 0 is always the supplied header view, and row n
 * maps to comments[n - 1].
 */
public class CommentAdapter extends BaseAdapter {
    private List<CommentItemData> comments = new ArrayList();
    Context activity;
    private View.OnClickListener clickListener;
    private View headerView;
    private CommentControl controller = new CommentControl();

    public CommentAdapter(View.OnClickListener listener, Context activity, View headerView) {
        this.clickListener = listener;
        this.activity = activity;
        this.headerView = headerView;
    }

    /**
     * Keeps data.list itself rather than a copy, so later appendData calls add into that same
     * list. A null list makes getCount report zero rows, so the header is hidden too.
     */
    public void setData(CommentListData data) {
        this.comments = data.list;
        notifyDataSetChanged();
    }

    public void appendData(CommentListData data) {
        // An empty page means no more comments: a toast tells the user and the list stays as it
        // is. data.list must not be null here.
        if (data.list.isEmpty()) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_commentlistadapter_tip));
            return;
        }
        this.comments.addAll(data.list);
        notifyDataSetChanged();
    }

    public int getCount() {
        // Adds one row for the header: three comments give four rows.
        return this.comments == null ? 0 : this.comments.size() + 1;
    }

    /**
     * Rows have no item object or id; the listener gets the comment from the text view's tag
     * instead.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        View v = convertView;
        if (pos == 0) {
            return this.headerView;
        }
        // Row 0 hands out the header view itself, so a recycled header must not be filled as a
        // comment row; a fresh row is inflated instead.
        if (v == null || v == this.headerView) {
            v = ViewUtils.inflateLayoutInGroup(R.layout.adapter_votedetail_commentlist_item, parent);
        }
        // Shifted by one for the header: row 1 shows comments.get(0).
        CommentItemData data = this.comments.get(pos - 1);

        TextView creatorView = (TextView) ViewUtils.findCachedView(v, R.id.votedetail_commentlist_item_creator);
        TextView desView = (TextView) ViewUtils.findCachedView(v, R.id.votedetail_commentlist_item_des);
        TextView timeView = (TextView) ViewUtils.findCachedView(v, R.id.votedetail_commentlist_item_time);
        TextView praiseView = (TextView) ViewUtils.findCachedView(v, R.id.votedetail_commentlist_item_prise);
        ImageView userImg = (ImageView) ViewUtils.findCachedView(v, R.id.votedetail_commentlist_item_usericon);

        creatorView.setText(data.uname);
        desView.setText(data.desc);
        timeView.setText(DateUtils2.formatTime(data.date));
        // Concatenating with an empty string makes the count text; an int passed to setText would
        // be read as a resource id.
        praiseView.setText("" + data.upnum);
        // Listeners are rebuilt on every bind, so a recycled row acts on the comment it now shows,
        // not the one it showed before.
        userImg.setOnClickListener(new CommentUserClickListener(this, data));
        praiseView.setOnClickListener(new CommentPraiseClickListener(this, data));
        // The text carries its comment, which the click listener answers (a reply, or its detail).
        desView.setTag(data);
        desView.setOnClickListener(clickListener);

        // With no thumbnail path, the image loader is not called for this row.
        if (!TextUtils.isEmpty(data.uthumb)) {
            ImageDisplayer.getInstance().displayImage(userImg, ImageUrlUtils.getFullUrl(data.uthumb), R.drawable.gn_tabbutton_my);
        }

        return v;
    }

    /**
     * Sends the upvote for the comment's id; the count changes only when the callback sees a
     * result of 1.
     */
    void upvoteComment(CommentItemData data) {
        this.controller.postAgree(String.valueOf(data.cid), new CommentPraiseCallback(this, data));
    }
}
