package com.obtatec.account.sdk;

import android.content.Context;

import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;

/**
 * Looks up the token for a given package without UI; a user who is not logged in is reported as
 * onCancel(null).
 */
class GioneeAccount$21
  implements IsLoginedListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;
  private final Context context;
  private final String packageName;
  private final String packageNameAppId;
  private final String getTokenAppId;

  GioneeAccount$21(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener, Context paramContext, String paramString1, String paramString2, String paramString3)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
    context = paramContext;
    packageName = paramString1;
    packageNameAppId = paramString2;
    getTokenAppId = paramString3;
  }

  public void onLogin()
  {
    // This uses the captured context, not GioneeAccount.mContext, and sets the package name before
    // execute.
    GetLastLoginedAppIdTokenTask localGetLastLoginedAppIdTokenTask = new GetLastLoginedAppIdTokenTask(listener, context);
    localGetLastLoginedAppIdTokenTask.setPackageName(packageName);
    // The task receives packageNameAppId first, then getTokenAppId.
    localGetLastLoginedAppIdTokenTask.execute(new String[] { packageNameAppId, getTokenAppId });
  }

  public void onUnLogin()
  {
    listener.onCancel(null);
  }
}
