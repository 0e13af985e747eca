/*
 * Builds one option row of a vote form from a layout, made of an edit box for the option text and
 * a clear button. A click on the clear button goes through ClearClickListener to the ItemListener
 * given to the constructor, which receives this view. Callers add getView() to their own layout
 * and read the entered text with getText.
 */
package com.hzy.tvmao.model.legacy.api.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

public class VoteOptionView {
	private EditText editText;
	ItemListener listener;
	private View clearButton;
	private View root;

	public VoteOptionView(Context ctx, ItemListener listener) {
		this.listener = listener;
		// Inflated with no parent, so the layout params of the XML root are ignored until the
		// caller adds the view to a container.
		root = LayoutInflater.from(ctx).inflate(
				R.layout.adapter_voteaddnew_item, null, false);

		editText = (EditText) root.findViewById(R.id.vote_addnew_item_options);
		clearButton = root.findViewById(R.id.vote_addnew_item_clear);
		// The listener field has package visibility so that ClearClickListener can reach it from
		// this view.
		clearButton.setOnClickListener(new ClearClickListener(this));
	}

	public void requestFocus() {
		editText.requestFocus();
	}

	public void hideClearButton() {
		// INVISIBLE keeps the button's space, so the row does not shift when the button is hidden
		// or shown again.
		clearButton.setVisibility(View.INVISIBLE);
	}

	public void showClearButton() {
		clearButton.setVisibility(View.VISIBLE);
	}

	public View getView() {
		return root;
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setHintIndex(int number) {
		// The hint is the option label string followed directly by number; for example, number 3
		// appends "3" with no separator.
		editText.setHint(TmApp.getInstance().getResources()
				.getString(R.string.text_voteadd_options) + number);
	}
}
