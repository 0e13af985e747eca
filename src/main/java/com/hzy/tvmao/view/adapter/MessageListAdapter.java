/*
 * Shows a list of message beans, each row with an avatar, title, detail text, time and status
 * text. getView inflates or recycles a row and stores its holder in the shared viewHolder field.
 * bindMessage then writes the message into that holder, so the two must run back to back.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.model.db.bean.MessageBean;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 *
 * @ClassName: MessageListAdapter
 * @Description: 消息列表的adapter
 *
 */
public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private List<MessageBean> messages;

    /**
     * Holds the holder of the row currently being bound; getView reassigns it on every call and
     * bindMessage reads it.
     */
    private MessageViewHolder viewHolder = null;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<MessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the message bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageBean messageBean = messages.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cn_message_list_item_layout, null);

            viewHolder = new MessageViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.message_list_item_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id.message_list_item_name);
            viewHolder.content = (TextView) convertView.findViewById(R.id.message_list_item_content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.message_list_item_time);
            viewHolder.myMessage = (TextView) convertView.findViewById(R.id.message_list_item_mymessage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }

        // bindMessage reads viewHolder rather than a parameter, so it relies on the assignment
        // just made above.
        bindMessage(messageBean);
        return convertView;
    }

    private void bindMessage(MessageBean message) {
        // 头像
        if (!"".equals(ImageUrlUtils.getImageUrl(message.resourceThumb))) {
            ImageDisplayer.getInstance().displayImage(viewHolder.icon,
                    ImageUrlUtils.getImageUrl(message.resourceThumb),
                    R.drawable.gn_tabbutton_my);
        } else {
            viewHolder.icon.setImageResource(R.drawable.gn_tabbutton_my);
        }
        // 昵称
        viewHolder.name.setText(message.title);
        // 消息
        viewHolder.content.setText(message.detailText);
        // 时间
        if (message.commentTime > 0) {
            viewHolder.time.setText(DateUtils2.formatTime(DateUtils2
                    .toDate(message.commentTime)));
        } else {
            viewHolder.time.setText("");
        }
        //我的消息
        viewHolder.myMessage.setText(message.statusText);

    }
}
