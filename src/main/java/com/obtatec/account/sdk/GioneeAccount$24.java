package com.obtatec.account.sdk;

import android.content.Context;
import android.os.Handler;

import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.IsLoginedListener;

/**
 * Reads the last player for appid on whatever thread runs this, then posts the login-state
 * callback to the context's main looper.
 */
class GioneeAccount$24
  implements Runnable
{
  final GioneeAccount account;
  private final String appid;
  private final Context ctx;
  private final IsLoginedListener isLoginedListener;

  GioneeAccount$24(GioneeAccount paramGioneeAccount, String paramString, Context paramContext, IsLoginedListener paramIsLoginedListener)
  {
    account = paramGioneeAccount;
    appid = paramString;
    ctx = paramContext;
    isLoginedListener = paramIsLoginedListener;
  }

  public void run()
  {
    PlayerInfoRowEntity localPlayerInfoRowEntity = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(appid);
    new Handler(ctx.getMainLooper()).post(new GioneeAccount.ReportLoginStateRunnable(this, localPlayerInfoRowEntity, isLoginedListener));
  }
}
