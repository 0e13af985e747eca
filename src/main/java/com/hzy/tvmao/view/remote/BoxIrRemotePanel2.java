/*
 * Builds the set-top box IR remote panel: it inflates its layout into the given root, looks up the
 * back, home, menu, power, nav pad, number pad and volume views, and hides the number pad, power
 * button and extension pad. When IR data is present, updateViews passes the back, home and menu
 * buttons and the nav pad to a RemoteKeyStateHelper built from that data's key list. initViews
 * must run before updateViews, as the constructor does, because binding reads the view fields.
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
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class BoxIrRemotePanel2 extends KeyTestWrapper {
	private TextView backButton ;
	private ImageView homeButton ;
	private ImageView menuButton ;
	private TextView powerButton ;
	private NavView navView ;
	private RadioButton numpadButton ;
	private TwoKeyViewHorizontal volumeView ;
	private View rootView ;
	private RemoteKeyStateHelper kbinder ;
	private Context context ;
	
	public BoxIrRemotePanel2(Context context , LinearLayout root){
		super() ;
		this.context = context ;
		rootView = View.inflate(context, R.layout.fragment_remote_box_ir2, null) ;
		root.addView(rootView);
		initViews();
		updateViews() ;
	}

    @Override
    public void initViews() {
        navView              = (NavView    ) rootView.findViewById(R.id.remoter_navpad);
        backButton           = (TextView   ) rootView.findViewById(R.id.box_ir_remoter_back);
        homeButton           = (ImageView  ) rootView.findViewById(R.id.remote_home);
        menuButton           = (ImageView   ) rootView.findViewById(R.id.remote_menu);
        powerButton          =  (TextView   ) rootView.findViewById(R.id.box_ir_remoter_tv_power);
        numpadButton         = (RadioButton) rootView.findViewById(R.id.box_ir_remoter_numpad_btn);
        volumeView           = (TwoKeyViewHorizontal) rootView.findViewById(R.id.box_ir_remote_vol_view);

        // These three stay hidden but keep their layout space, since INVISIBLE is used rather than
        // GONE.
        numpadButton.setVisibility(View.INVISIBLE);
        powerButton.setVisibility(View.INVISIBLE);
	    rootView.findViewById(R.id.box_ir_remoter_extpad).setVisibility(View.INVISIBLE);
    }
	@Override
	public void updateViews(){
		if(irData!=null){
			bindKeyList(irData.keys);
		}
	}
   	/**
   	 * A new helper replaces kbinder on each call. While irData is null, updateViews skips this
   	 * method and nothing is bound.
   	 */
   	private void bindKeyList(ArrayList<IrKey> keys) {
		kbinder = new RemoteKeyStateHelper(keys);
		kbinder.setViewEnabled(backButton);
		kbinder.setViewEnabled(homeButton);
		kbinder.setViewEnabled(menuButton);
		kbinder.setNavEnables(navView);
	}
}
