/*
 * Hands out one shared store and builds a new one whenever GioneeAccount.mContext is a different
 * object from the context it last used.
 */
package com.obtatec.account.sdk.core.db;

import android.content.Context;

import com.obtatec.account.sdk.GioneeAccount;
import com.obtatec.account.sdk.core.db.accountinfo.AccountInfoMainDao;

public class DaoFactory {
	private static AccountInfoMainDao accountInfoMainDao;
	private static Context daoContext;

	/** The store of the context GioneeAccount was last given. */
	public static synchronized AccountInfoMainDao getAccountInfoMainDao() {
		// The check compares references, so any new context object, even one from the same app,
		// produces a new store.
		if (accountInfoMainDao == null || daoContext != GioneeAccount.mContext) {
			daoContext = GioneeAccount.mContext;
			accountInfoMainDao = new AccountInfoMainDao(daoContext);
		}
		return accountInfoMainDao;
	}
}
