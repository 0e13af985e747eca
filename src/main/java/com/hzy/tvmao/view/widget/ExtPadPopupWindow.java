/*
 * Builds a bottom-anchored, full-width, title-less dialog from an inflated keypad layout and wires
 * up its clicks. In onCreate, each TouchTextView found under the hint root is set to call this
 * dialog, which passes the click on to the public listener if one is set. A click on the root
 * itself closes the dialog. The hint root is null until onCreate has run.
 */
package com.hzy.tvmao.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hzy.tvmao.utils.TraversalResult;
import com.hzy.tvmao.utils.ViewType;
import com.hzy.tvmao.utils.ViewUtils;
import com.hzy.tvmao.utils.ViewVisitor;
import com.seldeno.app.gionee.R;

public class ExtPadPopupWindow extends Dialog implements View.OnClickListener {
	ReplaceBadKeyHintFrameLayout replace_hint_view;
	View remote_numpad;


	public ExtPadPopupWindow(Context context) {
		super(context);

	}
	public View.OnClickListener onClickListener;

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public View getReplaceHintView() {
		return replace_hint_view;
	}

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_remoter_ext_gionee);
		replace_hint_view = (ReplaceBadKeyHintFrameLayout) findViewById(R.id.replace_hint_view);
		remote_numpad = findViewById(R.id.remote_numpad);
		// The keypad gets an opaque white background, while the window behind it is made
		// transparent further down, so only the laid-out content is visible.
		remote_numpad.setBackgroundColor(Color.WHITE);
		Window w = getWindow();
		w.setBackgroundDrawable(new BitmapDrawable());
		w.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
		lp.horizontalMargin = 0f;
		lp.x = 0;
		w.setWindowAnimations(R.style.bottom_popup);
		w.setAttributes(lp);

		// The visitor only attaches listeners and does not change any view.
		ViewUtils.traverseViews(replace_hint_view, new ViewVisitor() {
			@Override
			public TraversalResult onTraversalView(View view, ViewType viewType, int level) {
				if (view instanceof TouchTextView) {
					view.setOnClickListener(ExtPadPopupWindow.this);
				}
				return null;
			}
		});
		// The TouchTextViews are made clickable by their own listeners and handle taps on
		// themselves, so this handler runs only for taps on the root's area outside them.
		replace_hint_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExtPadPopupWindow.this.dismiss();
			}
		});

	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}
}
