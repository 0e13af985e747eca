/*
 * Lists the replies of a comment thread, one row per entry in the ReplyListData given. setData
 * also takes an index: the row at index - 1 shows the reply_show marker and every other row hides
 * it. Rows use ReplyViewHolder, but the adapter keeps the holder of the row being bound in a field
 * and bindReply writes into that field. So bindReply must run only right after getView has set the
 * holder.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.seldeno.app.data.ReplyItemData;
import com.seldeno.app.data.ReplyListData;
import com.seldeno.app.gionee.R;

public class ReplyAdapter extends BaseAdapter {
    Context context;
    /**
     * Holder of the row being bound; valid only during a getView call.
     */
    private ReplyViewHolder holder;
    /**
     * One-based: index 3 marks row 2, and 0 or less marks none.
     */
    private int replyIndex;
    private ReplyListData replyList;

    public ReplyAdapter(Context context) {
        this.context = context;
    }

    public void setData(ReplyListData replyList, int index) {
        this.replyList = replyList;
        this.replyIndex = index;
        notifyDataSetChanged();
    }

    public int getCount() {
        // No data, a null list or an empty list all give zero rows.
        if (this.replyList == null || this.replyList.list == null || this.replyList.list.size() <= 0) {
            return 0;
        }
        return this.replyList.list.size();
    }

    /**
     * Items are known by position only; getView reads the reply straight from the list.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyItemData reply = this.replyList.list.get(position);
        // A new row is inflated and its views cached in a holder stored as its tag; recycled rows
        // take that holder back.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.cn_comments_reply_item, null);
            this.holder = new ReplyViewHolder();
            this.holder.thumb = (ImageView) convertView.findViewById(R.id.comment_thumb);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
            this.holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
            this.holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
            this.holder.replyButton = (Button) convertView.findViewById(R.id.comment_reply);
            this.holder.replyShow = (TextView) convertView.findViewById(R.id.reply_show);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ReplyViewHolder) convertView.getTag();
        }
        if (position == this.replyIndex - 1) {
            // 0 is View.VISIBLE and 8 is View.GONE; both branches set it, so a recycled row drops
            // an old marker.
            this.holder.replyShow.setVisibility(0);
        } else {
            this.holder.replyShow.setVisibility(8);
        }
        bindReply(reply);
        return convertView;
    }

    private void bindReply(ReplyItemData reply) {
        // An empty full URL means no avatar, so the default icon is set directly, replacing any
        // image a recycled row still held.
        if (!"".equals(ImageUrlUtils.getFullUrl(reply.uthumb))) {
            ImageDisplayer.getInstance().displayImage(this.holder.thumb, ImageUrlUtils.getFullUrl(reply.uthumb), R.drawable.gn_tabbutton_my);
        } else {
            this.holder.thumb.setImageResource(R.drawable.gn_tabbutton_my);
        }
        this.holder.nameView.setText(reply.uname);
        this.holder.contentView.setText(reply.desc);
        this.holder.timeView.setText(DateUtils2.formatTime(reply.date));
        // New listeners on each bind tie the buttons to this row's reply.
        this.holder.replyButton.setOnClickListener(new ReplyNotifyClickListener(this, reply));
        this.holder.thumb.setOnClickListener(new ReplyThumbClickListener(this, reply));
    }
}
