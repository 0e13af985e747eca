package com.obtatec.account.sdk;

import android.content.Context;

import com.obtatec.account.sdk.listener.ResultListener;

/**
 * On failure, falls back to loginAccountFromAPkInstalledAccountSDK with the same listener; success
 * reaches the listener as onSuccess(null).
 */
class GioneeAccount$23
  implements ResultListener
{
  final GioneeAccount account;
  private final ResultListener resultListener;
  private final Context ctx;
  private final String appid;

  GioneeAccount$23(GioneeAccount paramGioneeAccount, ResultListener paramResultListener, Context paramContext, String paramString)
  {
    account = paramGioneeAccount;
    resultListener = paramResultListener;
    ctx = paramContext;
    appid = paramString;
  }

  public void onFail(Object paramObject)
  {
    account.loginAccountFromAPkInstalledAccountSDK(ctx, appid, resultListener);
  }

  public void onSuccess(Object paramObject)
  {
    resultListener.onSuccess(null);
  }
}
