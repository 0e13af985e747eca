/*
 * Test screen for a bottom sliding drawer panel: initViews finds the drawer, flipper and panel
 * views, fills the set-top-box name with a fixed label and locks the drawer, and bindListeners
 * hands this activity to each listener object.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.view.widget.SlidingDrawerV2;
import com.seldeno.app.gionee.R;

public class TestAppSlid extends BaseActivity {

	/**
	 * Package-private, so same-package classes such as the listeners given this activity can read
	 * these fields.
	 */
	SlidingDrawerV2 drawer;
	ViewFlipper flipper;
	private View bindView;
	private TextView stbNameView;
	private View stbRemoteView;
	ImageView arrowView;
	TextView labelView;
	private View openView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.test_app_sliding);
	}

	@Override
	public void initViews() {
        drawer = (SlidingDrawerV2) findViewById(R.id.remoter_slidingdrawer);
        flipper = (ViewFlipper)findViewById(R.id.home_bottom_flipper);
        bindView = findViewById(R.id.home_bottom_bind_view);
        stbNameView = (TextView)findViewById(R.id.home_bottom_stb_name);
        stbRemoteView = findViewById(R.id.home_bottom_stb_remote);
        arrowView = (ImageView)findViewById(R.id.home_bottom_panel_icon);
        labelView = (TextView)findViewById(R.id.home_bottom_panel_text);
        openView = findViewById(R.id.home_bottom_open);
        
        // Fixed sample text, since initData loads no set-top-box data.
        stbNameView.setText("山东有线机顶盒");
        
        drawer.lock();
	}

	@Override
	public void bindListeners() {
		/**
		 * 开关按钮
		 */
		drawer.setOnDrawerOpenListener(new BottomPanelDrawerOpenListener(
				this));

		// Each listener receives this activity as its only argument.
		drawer.setOnDrawerCloseListener(new BottomPanelDrawerCloseListener(
				this));

		/**********************底部相关**********************/
		stbNameView.setOnClickListener(new SettopBoxListClickListener(
				this));

		stbRemoteView.setOnClickListener(new SettopBoxPanelClickListener(
				this));

		openView.setOnClickListener(new DrawerToggleClickListener(this));

		bindView.setOnClickListener(new BindSettopBoxClickListener(
				TestAppSlid.this));
	}

	/**
	 * Left empty; every view and listener is set up in initViews and bindListeners.
	 */
	@Override
	public void initData() {
		
	}

}
