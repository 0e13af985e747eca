package com.obtatec.account.sdk;

import android.content.Context;

import com.obtatec.account.sdk.listener.BindPhoneListener;
import com.obtatec.account.sdk.listener.LoginResultListener;

/**
 * After phone binding succeeds, restarts login with the same context, app id and listener; a
 * cancel becomes onCancel(null).
 */
class GioneeAccount$8
  implements BindPhoneListener
{
  final GioneeAccount account;
  private final Context context;
  private final String appId;
  private final LoginResultListener listener;

  GioneeAccount$8(GioneeAccount paramGioneeAccount, Context paramContext, String paramString, LoginResultListener paramLoginResultListener)
  {
    account = paramGioneeAccount;
    context = paramContext;
    appId = paramString;
    listener = paramLoginResultListener;
  }

  public void onCancel(Object paramObject)
  {
    listener.onCancel(null);
  }

  public void onSucess(Object paramObject)
  {
    account.login(context, appId, listener);
  }
}
