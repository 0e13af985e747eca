/*
 * Backs the list of channels the user has added, showing each row's number, its name and a pay or
 * HD badge. Each bound row gets three listeners that share the adapter. A tap opens an edit dialog
 * whose save listener stores the new number and reloads the activity. A long press asks to confirm
 * deletion. A leftward swipe, tracked through touchDownX and dragOffset, starts a slide animation
 * that deletes the row. Every deletion goes through removeChannel, which updates the database and
 * then the in-memory list.
 */
package com.hzy.tvmao.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.dao.ChannelDao;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 频道列表适配器 - 当前频道单
 */
public class ChannelListAdapter extends BaseAdapter {
    /**
     * ChannelTouchListener writes the raw X of the last ACTION_DOWN here and the leftward distance
     * since then below; all rows share this one pair.
     */
    int touchDownX = 0;
    int dragOffset = 0;
    Context context;
    List<ChannelBean> channels;
    public ChannelListAdapter (Context context) {
        this.context = context ;
    }

    /**
     * Keeps the caller's list object itself, so removeChannel and clear also change the caller's
     * list.
     */
    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView, which indexes channels directly, is not
        // called before setChannels.
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChannelViewHolder vh;
        ChannelBean bean = channels.get(position);
        if (convertView == null) {
            vh = new ChannelViewHolder();
            convertView = View.inflate(context, R.layout.adapter_createnewchannel_list_have, null);
            vh.layout = (RelativeLayout) convertView.findViewById(R.id.have_add);
            vh.numberView = (TextView) convertView.findViewById(R.id.create_new_channellist_number);
            vh.nameView = (TextView) convertView.findViewById(R.id.create_new_channellist_name);
            vh.feeIcon = (ImageView) convertView.findViewById(R.id.show_fee);
            convertView.setTag(vh);
        } else {
            vh = (ChannelViewHolder) convertView.getTag();
        }

        vh.numberView.setText(bean.number + "");
        vh.nameView.setText(bean.name);
        // The badge is hidden on every bind so a recycled row does not keep an earlier channel's
        // badge. Pay wins: a channel with fee 1 and hd 1 shows only the pay badge.
        vh.feeIcon.setVisibility(View.INVISIBLE);

        // 如果频道为付费频道，则显示相应的icon
        if (bean.fee == 1) {
            vh.feeIcon.setVisibility(View.VISIBLE);
            vh.feeIcon.setBackgroundResource(R.drawable.tvwall_pay);
        } else if (bean.hd == 1) {
            vh.feeIcon.setVisibility(View.VISIBLE);
            vh.feeIcon.setBackgroundResource(R.drawable.tvwall_hd);
        }

        TextView twoTextView = vh.subtitleView;

        // 点击编辑频道
        vh.layout.setOnClickListener(new ChannelEditClickListener(this, position));
        // 长点击删除频道
        RelativeLayout delView = vh.layout;
        // New listeners are created on every bind so a recycled row acts on its current position.
        vh.layout.setOnLongClickListener(new ChannelLongClickListener(this, position));
        vh.layout.setOnTouchListener(new ChannelTouchListener(this, delView, position));
        return convertView;
    }

    /**
     * The database delete runs first because it looks the bean up by position while the row is
     * still in the list.
     */
    void removeChannel(int position) {
        ChannelDao.getInstance().deleteChannel(channels.get(position));
        channels.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        channels.clear();
        notifyDataSetChanged();
    }

    /**
     * 显示编辑频道栏dialog
     *
     * @param bean 频道bean
     */
    void showEditDialog(ChannelBean bean) {
        // The bean is the list's own object, so EditSaveListener changes its number in place
        // before saving it.
        final Dialog dialog = new Dialog(context, R.style.dialog_common_transparent);
        View view = DensityUtils.inflate(R.layout.dialog_channellist_editorv2_edit, context);
        final EditText edit = (EditText) view.findViewById(R.id.channeledit_channelnum);
        final TextView channelName = (TextView) view.findViewById(R.id.channeledit_channelname);
        Button saveBtn = (Button) view.findViewById(R.id.channeledit_save);
        channelName.setText(TmApp.getInstance().getResources()
                .getString(R.string.text_lneupedit_channel) + bean.name);
        edit.setText(String.valueOf(bean.number));

        saveBtn.setOnClickListener(new EditSaveListener(this, edit, bean, dialog));

        dialog.setContentView(view);
        WindowManager windowManager = (WindowManager) TmApp.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 80 percent of the default display width; a 720-pixel-wide display gives 576.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

}
