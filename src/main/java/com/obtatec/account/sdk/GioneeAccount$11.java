package com.obtatec.account.sdk;

import android.content.Context;

import com.obtatec.account.sdk.listener.BindPhoneListener;
import com.obtatec.account.sdk.listener.LoginResultListener;

/**
 * Continues a login after phone binding: on success, authentication runs again with the same app
 * id and listener.
 */
class GioneeAccount$11
  implements BindPhoneListener
{
  final GioneeAccount account;
  private final Context context;
  private final String appId;
  private final LoginResultListener listener;

  GioneeAccount$11(GioneeAccount paramGioneeAccount, Context paramContext, String paramString, LoginResultListener paramLoginResultListener)
  {
    account = paramGioneeAccount;
    context = paramContext;
    appId = paramString;
    listener = paramLoginResultListener;
  }


  public void onCancel(Object paramObject)
  {
    // The cancel payload is dropped and null is reported.
    listener.onCancel(null);
  }

  public void onSucess(Object paramObject)
  {
    account.authentication(context, appId, listener, false);
  }
}
