package com.hzy.tvmao.view.activity;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.LoginCallback;
import com.seldeno.app.gionee.R;

class BaseHomeLoginListener  implements LoginCallback{
	
	final BaseHomeActivity activity;

	BaseHomeLoginListener(BaseHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoginInfo(LoginInfo loginInfo) {
		// loginInfo must not be null. With a photo the info is saved and the photo shown at the
		// default icon's size; without one the avatar falls back to the default icon at
		// wrap-content size.
		if (loginInfo.getPhoto() != null) {
			GioneeLoginUtils.saveLoginInfo(loginInfo);
			Drawable icon = activity.getResources().getDrawable(R.drawable.gn_tabbutton_my);
			ViewGroup.LayoutParams params = activity.photoView.getLayoutParams();
			params.width = icon.getIntrinsicWidth();
			params.height = icon.getIntrinsicHeight();
			activity.photoView.setLayoutParams(params);
			activity.photoView.setImageBitmap(loginInfo.getPhoto());
    	} else {
    		activity.photoView.setImageResource(R.drawable.gn_tabbutton_my);
    		ViewGroup.LayoutParams params = activity.photoView.getLayoutParams();
    		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    		activity.photoView.setLayoutParams(params);
    	}
	}

}
