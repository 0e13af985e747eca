/*
 * Help screen for when no code is found. Taps on the connect area go to
 * NotFoundCodeHelpClickListener, and openQqChat opens a QQ chat by sending an intent whose URI
 * ends with the caller's key. The sorry view is shown when IrManager has no engine.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

public class NotFoundCodeHelpActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_not_found_code);
	}

	private View connectView;
	private View sorryView;

	@Override
	public void initViews() {
		connectView=findViewById(R.id.four_connect);
		sorryView=findViewById(R.id.sorryview);
		setActivityTitle(TmApp.getInstance().getResources().getString(R.string.content_text_help));
	}

	@Override
	public void initListeners() {
		connectView.setOnClickListener(new NotFoundCodeHelpClickListener(this));
		
	}
	
	/**
	 * 拉起QQ聊天
	 */
	public boolean openQqChat(String key){
		boolean bFlag = true;
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+key));
		// NEW_TASK starts the target activity in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// startActivity throws when nothing can handle the URI. The catch shows a toast and
		// returns false; otherwise the method returns true.
		try {
			startActivity(intent);
			bFlag = true;
		} catch (Exception e) {
			DialogHelper.showToast("未安装QQ客户端或版本不支持");
			bFlag = false;
		}
		return bFlag;
	}

	@Override
	public void initData() {
		// The sorry view only becomes visible here; otherwise it keeps the visibility set in the
		// layout.
		if(IrManager.getInstance().getEngine()==null){
			sorryView.setVisibility(View.VISIBLE);
		}
	}
	
}
