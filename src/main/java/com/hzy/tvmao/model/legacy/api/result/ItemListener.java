/*
 * Callback that a VoteOptionView's clear button fires through ClearClickListener, carrying the
 * option view whose button was pressed.
 */
package com.hzy.tvmao.model.legacy.api.result;

public interface ItemListener {
	void onItemClear(VoteOptionView item);
}
