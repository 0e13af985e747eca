/*
 * Lets the user check connectivity on demand. Each tap on the check button asks NetworkUtils
 * whether the device is connected, then sets the tip text and signal icon to match. Nothing is
 * loaded or wired at start, so the layout's defaults show until the first tap.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.utils.NetworkUtils;
import com.seldeno.app.gionee.R;

public class NetworkCheckActivity extends BaseActivity{
	
	TextView stateTips;
	ImageView stateLogo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_network_check);
		setTitle(R.string.network_check_title);
	}

	@Override
	public void initViews() {
		stateTips = (TextView) findViewById(R.id.tv_network_state_tips);
		stateLogo = (ImageView) findViewById(R.id.iv_netword_state_logo);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void initData() {

	}
	
	/**
	 * The clicked view is cast to TextView, so it must be one. After any tap its label changes to
	 * the re-check text.
	 */
	public void onCheckNetState(View btn){
		((TextView)btn).setText(R.string.re_check_network);
		if(NetworkUtils.isConnected()){
			stateTips.setText(R.string.network_check_yes);
			stateLogo.setImageResource(R.drawable.gn_signal_big);
		}else{
			stateTips.setText(R.string.network_check_no);
			stateLogo.setImageResource(R.drawable.gn_signal_worning_big);
		}
	}
	
}
