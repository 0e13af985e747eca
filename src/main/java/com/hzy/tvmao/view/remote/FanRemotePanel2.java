/*
 * Builds the fan remote panel: it inflates its layout into the given root, looks up five text keys
 * and hides the extension area. When IR data is set, it passes each key to a RemoteKeyStateHelper
 * built from that data's key list. setIrData clears pressed keys before storing the new data and
 * binding again, so a new helper replaces the old one on every change.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class FanRemotePanel2 extends KeyTestWrapper {
	private TextView powerText ;
	private TextView timerText ;
	private TextView swingText ;
	private TextView speedText ;
	private TextView swingModeText ;
	private RemoteKeyStateHelper keyBinder ;
	private View rootView ;
	
	public FanRemotePanel2(Context context , LinearLayout root){
		super();
		rootView = View.inflate(context, R.layout.fragment_remote_fan, null) ;
		root.addView(rootView);
		initViews() ;
		updateViews() ;
	}
	@Override
	public void initViews() {
		powerText      = (TextView) rootView.findViewById(R.id.fan_remote_power) ;
		timerText      = (TextView) rootView.findViewById(R.id.fan_remote_timing);
		swingText      = (TextView) rootView.findViewById(R.id.fan_remote_swing);
		speedText      = (TextView) rootView.findViewById(R.id.fan_remote_speed);
		swingModeText  = (TextView) rootView.findViewById(R.id.fan_remote_swing_mode);
		
		// INVISIBLE hides the extension area but keeps its layout space.
		rootView.findViewById(R.id.fan_remote_ext).setVisibility(View.INVISIBLE);
	}
	@Override
	public void updateViews() {
		// This is skipped while irData is null; setIrData calls it again once data arrives.
		if(irData!=null){
			bindKeyList(irData.keys);
		}
	}
	private void bindKeyList(ArrayList<IrKey> keys) {
		keyBinder = new RemoteKeyStateHelper(keys);
		keyBinder.setViewEnabled(powerText);
		keyBinder.setViewEnabled(timerText);
		keyBinder.setViewEnabled(swingText);
		keyBinder.setViewEnabled(speedText);
		keyBinder.setViewEnabled(swingModeText);
	}
	
	@Override
	public void setIrData(IrData irData) {
		clearPressedKeys();
		this.irData = irData ;
		updateViews();
	}

}
