package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldeno.app.data.ObjectVoteData.VoteItem;
import com.seldeno.app.gionee.R;

/**
 * One option of a vote in the vote detail header: a check box with the option's text, and a bar
 * with its vote count and share of total. An option the user has already voted on cannot be
 * checked. Only the user's taps are reported to the listener.
 */
public class VoteItemView {

    private final VoteItem item;
    private final View view;
    private final CheckBox checkBox;
    private VoteItemListener listener;
    private boolean silent;

    public VoteItemView(Context context, VoteItem item, int total) {
        this.item = item;
        view = LayoutInflater.from(context).inflate(R.layout.view_vote_item, null);
        checkBox = (CheckBox) view.findViewById(R.id.vote_item_check);
        checkBox.setText(item.name);
        checkBox.setEnabled(!item.isVoted);
        int percent = total > 0 ? Math.round(item.vn * 100f / total) : 0;
        ((ProgressBar) view.findViewById(R.id.vote_item_progress)).setProgress(percent);
        ((TextView) view.findViewById(R.id.vote_item_count)).setText(item.vn + " (" + percent + "%)");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!silent && listener != null) {
                    listener.onVoteItemChanged(VoteItemView.this);
                }
            }
        });
    }

    public View getView() {
        return view;
    }

    public int getId() {
        return item.id;
    }

    public VoteItem getItemData() {
        return item;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public boolean isVotable() {
        return checkBox.isEnabled();
    }

    public void setListener(VoteItemListener listener) {
        this.listener = listener;
    }

    /** Unchecks the option without telling the listener. */
    public void uncheck() {
        silent = true;
        checkBox.setChecked(false);
        silent = false;
    }

    /** Clears the user's choice (after a failed vote). */
    public void reset() {
        uncheck();
    }
}
