/*
 * Looks up a nickname off the main thread. doInBackground reads the last player stored for app id
 * params[0] through the DAO and returns its nickname only when that player's user id equals
 * params[1]. onPostExecute then calls onSucess with the nickname or onCancel(null). needBind
 * returns false, so the base class binds no service and its unbind in onPostExecute does nothing.
 */
package com.obtatec.account.sdk.task.profile;

import android.content.Context;

import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.GetUserProfileListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;

/**
 * Reads the profile (the player's nickname) stored for execute(appId, uid); a missing player is a
 * cancel.
 */
public class GetUserProfileTask extends GioneeAccountBaseTask {
	private GetUserProfileListener mListener;

	public GetUserProfileTask(GetUserProfileListener listener, Context context) {
		super(context);
		mListener = listener;
	}

	@Override
	public boolean needBind() {
		return false;
	}

	@Override
	protected String doInBackground(String... params) {
		PlayerInfoRowEntity player = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(params[0]);
		// execute must get two params, app id then uid. A stored player with another uid counts as
		// missing, and so does a null nickname, since both end in onCancel.
		return player != null && player.getU().equals(params[1]) ? player.getNa() : null;
	}

	@Override
	protected void onPostExecute(String nickname) {
		super.onPostExecute(nickname);
		if (nickname != null) {
			mListener.onSucess(nickname);
		} else {
			mListener.onCancel(null);
		}
	}
}
