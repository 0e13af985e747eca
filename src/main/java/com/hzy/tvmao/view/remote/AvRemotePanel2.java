/*
 * Builds the AV remote panel: it inflates its layout into the given root, looks up its keys, and
 * hides the number pad and sliding drawer. It then hands the key views to a RemoteKeyStateHelper
 * built from the current IR data's key list. The constructor runs initViews before updateViews
 * because binding reads the view fields that initViews fills. setIrData clears pressed keys,
 * stores the new data and binds again, so each data change builds a fresh helper.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class AvRemotePanel2 extends KeyTestWrapper {
	private TextView menuButton ;
	private TextView muteButton ;
	private NavView navView ;
	private RadioButton numpadButton ;
	private TwoKeyView twoKeyView ;
	private SlidingDrawer drawer ;
	private View rootView ;
	private RemoteKeyStateHelper keyBinder ;


	/**
	 * The panel attaches its inflated view to root itself. If irData is null at this point,
	 * updateViews binds nothing until setIrData supplies data.
	 */
	public AvRemotePanel2(Context context , LinearLayout root){
		super() ;
		rootView = View.inflate(context, R.layout.fragment_remote_av, null) ;
		root.addView(rootView);
		initViews();
		updateViews();
	}
    @Override
    public void initViews() {
    	menuButton           = (TextView   ) rootView.findViewById(R.id.av_remote_menu);
    	muteButton           = (TextView   ) rootView.findViewById(R.id.av_remote_mute);
        navView              = (NavView    ) rootView.findViewById(R.id.remoter_navpad);
        numpadButton         = (RadioButton) rootView.findViewById(R.id.av_remoter_numpad_btn);
        twoKeyView           = (TwoKeyView ) rootView.findViewById(R.id.remoter_twokey_anther_vol);
        drawer               = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);

        // INVISIBLE hides these two views but keeps the space they take in the layout.
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews(){
		if(irData!=null){
			bindKeyList(irData.keys);
		}
    }
   	/**
   	 * Each call replaces keyBinder with a helper for this key list, which then receives the volume
   	 * pair, the nav pad and the menu and mute buttons.
   	 */
   	private void bindKeyList(ArrayList<IrKey> keys) {
		keyBinder = new RemoteKeyStateHelper(keys);
		keyBinder.updateVolumeKeys(twoKeyView);
		keyBinder.setNavEnables(navView);
		keyBinder.setViewEnabled(menuButton);
		keyBinder.setViewEnabled(muteButton);
	}

	@Override
	public void setIrData(IrData irData) {
		clearPressedKeys();
		this.irData = irData ;
		updateViews();
	}

}
