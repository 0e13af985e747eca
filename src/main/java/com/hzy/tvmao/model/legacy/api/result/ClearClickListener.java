/*
 * Forwards a click on a VoteOptionView's clear button to that view's ItemListener and passes the
 * view itself, so the listener knows which row was pressed.
 */
package com.hzy.tvmao.model.legacy.api.result;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final VoteOptionView item;

	ClearClickListener(VoteOptionView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.listener.onItemClear(item);
	}
}
