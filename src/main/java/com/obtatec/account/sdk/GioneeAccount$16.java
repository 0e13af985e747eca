package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;

 /**
  * Looks up the token without any UI; a user who is not logged in is reported as a cancel with
  * code 10001.
  */
 class GioneeAccount$16
  implements IsLoginedListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;
  private final String packageAppid;
  private final String appId;

  GioneeAccount$16(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener, String paramString1, String paramString2)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
    packageAppid = paramString1;
    appId = paramString2;
  }


  public void onLogin()
  {
    // The task receives packageAppid first, then appId.
    new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { packageAppid, appId });
  }

  public void onUnLogin()
  {
    listener.onCancel(Integer.valueOf(10001));
  }
}
