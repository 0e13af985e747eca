package com.hzy.tvmao.utils.ui;

/**
 * Told when the user checks or unchecks an option of a vote.
 */
public interface VoteItemListener {
    void onVoteItemChanged(VoteItemView itemView);
}
