/*
 * Builds the DVD remote panel: it inflates its layout into the given root, looks up the transport,
 * eject, menu, mute and navigation controls, and hides the number pad and sliding drawer. When IR
 * data is present, updateViews creates a RemoteKeyStateHelper from its key list and passes each of
 * the ten button views and the nav pad to it. The constructor's order matters, because initViews
 * fills the view fields that bindKeyList then reads.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class DvdRemotePanel2 extends KeyTestWrapper {
	private ImageView playButton ;
	private ImageView pauseButton ;
	private ImageView stopButton ;
	private ImageView rewindButton ;
	private ImageView fastForwardButton ;
	private ImageView previousButton ;
	private ImageView nextButton ;
	private TextView ejectButton ;
	private TextView menuButton ;
	private TextView muteButton ;
	private NavView navView ;
	private RadioButton numpadButton ;
	private SlidingDrawer drawer ;
	private View rootView ;
	private RemoteKeyStateHelper keyBinder ;

	
	/**
	 * The inflated view is attached to root here, so the caller only supplies the container. If
	 * irData is null at this point, no keys are bound yet.
	 */
	public DvdRemotePanel2(Context context , LinearLayout root){
		super() ;
		rootView = View.inflate(context, R.layout.fragment_remote_dvd, null) ;
		root.addView(rootView);
		initViews();
		updateViews();
	}

	@Override
	public void initViews() {
		ejectButton = (TextView   ) rootView.findViewById(R.id.dvd_remote_eject) ;
    	menuButton = (TextView   ) rootView.findViewById(R.id.dvd_remote_menu) ;
    	muteButton = (TextView   ) rootView.findViewById(R.id.dvd_remote_mute) ;
        navView = (NavView    ) rootView.findViewById(R.id.remoter_navpad);
        playButton = (ImageView) rootView.findViewById(R.id.dvd_remote_play);
        stopButton = (ImageView) rootView.findViewById(R.id.dvd_remote_stop);
        pauseButton = (ImageView) rootView.findViewById(R.id.dvd_remote_pause);
        rewindButton = (ImageView) rootView.findViewById(R.id.dvd_remote_rewind);
        fastForwardButton = (ImageView) rootView.findViewById(R.id.dvd_remote_fast_forward);
        previousButton = (ImageView) rootView.findViewById(R.id.dvd_remote_previous);
        nextButton = (ImageView) rootView.findViewById(R.id.dvd_remote_next);
        drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) rootView.findViewById(R.id.dvd_remoter_numpad_btn);

        // These are hidden with INVISIBLE, so the number pad button and the drawer still hold
        // their layout space.
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
	}

	@Override
	public void updateViews() {
		if(irData!=null){
			bindKeyList(irData.keys);
		}
	}

	/**
	 * Every call builds a fresh keyBinder. The ten buttons go through setViewEnabled one by one,
	 * and the nav pad goes to setNavEnables as a whole.
	 */
	private void bindKeyList(ArrayList<IrKey> keys) {
		keyBinder = new RemoteKeyStateHelper(keys);
		keyBinder.setViewEnabled(menuButton);
		keyBinder.setViewEnabled(ejectButton);
		keyBinder.setViewEnabled(muteButton);
		keyBinder.setViewEnabled(playButton);
		keyBinder.setViewEnabled(pauseButton);
		keyBinder.setViewEnabled(stopButton);
		keyBinder.setViewEnabled(rewindButton);
		keyBinder.setViewEnabled(fastForwardButton);
		keyBinder.setViewEnabled(previousButton);
		keyBinder.setViewEnabled(nextButton);
		keyBinder.setNavEnables(navView);
	}
}
