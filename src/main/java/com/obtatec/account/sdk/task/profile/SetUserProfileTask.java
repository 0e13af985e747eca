/*
 * Saves a nickname off the main thread. doInBackground checks that the last player stored for app
 * id params[0] has user id params[1]. If so, it writes mMd's nickname through the DAO and returns
 * it; otherwise it returns null. onPostExecute reports onSucess with that nickname or
 * onCancel(null). needBind returns false, so no service is bound.
 */
package com.obtatec.account.sdk.task.profile;

import android.content.Context;

import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.SetUserProfileListener;
import com.obtatec.account.sdk.task.GioneeAccountBaseTask;
import com.obtatec.account.sdk.vo.Md;

/**
 * Stores the profile in md (the nickname) for the player of execute(appId, uid); a missing player
 * is a cancel.
 */
public class SetUserProfileTask extends GioneeAccountBaseTask {
	private SetUserProfileListener mListener;
	private Md mMd;

	public SetUserProfileTask(SetUserProfileListener listener, Context context, Md md) {
		super(context);
		mListener = listener;
		mMd = md;
	}

	@Override
	public boolean needBind() {
		return false;
	}

	@Override
	protected String doInBackground(String... params) {
		PlayerInfoRowEntity player = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(params[0]);
		if (player == null || !player.getU().equals(params[1])) {
			return null;
		}
		// The DAO gets only the app id and the nickname, so the uid check above is what ties the
		// write to params[1].
		DaoFactory.getAccountInfoMainDao().updatePlayerNickname(params[0], mMd.getNa());
		return mMd.getNa();
	}

	@Override
	protected void onPostExecute(String nickname) {
		// The base class unbinds only when bound, and with needBind false nothing was bound.
		super.onPostExecute(nickname);
		if (nickname != null) {
			mListener.onSucess(nickname);
		} else {
			mListener.onCancel(null);
		}
	}
}
