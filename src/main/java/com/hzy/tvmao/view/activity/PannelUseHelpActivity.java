/*
 * Usage help screen that sends taps on its connect view to QqChatClickListener. It shows the sorry
 * view only when IrManager has no engine.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrManager;
import com.seldeno.app.gionee.R;

public class PannelUseHelpActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpv3);
	}

	private View helpConnectView;
	private View sorryView;
	
	@Override
	public void initViews() {
		helpConnectView=findViewById(R.id.help_connect);
		sorryView=findViewById(R.id.sorryview);
		setActivityTitle(TmApp.getInstance().getResources().getString(R.string.content_text_help));
	}

	@Override
	public void initListeners() {
		// helpConnectView comes from initViews, so this throws if initViews has not run.
		helpConnectView.setOnClickListener(new QqChatClickListener(this));
		
	}

	@Override
	public void initData() {
		if(IrManager.getInstance().getEngine()==null){
			sorryView.setVisibility(View.VISIBLE);
		}
	}
}
