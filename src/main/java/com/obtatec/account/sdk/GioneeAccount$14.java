package com.obtatec.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtatec.account.sdk.activity.AssistActivity;
import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;

/**
 * If logged in, fetch the token for appId. If not, open AssistActivity with task 213; this intent
 * carries only the task code.
 */
class GioneeAccount$14
  implements IsLoginedListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;
  private final Context context;
  private final String appId;

  GioneeAccount$14(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener, Context paramContext, String paramString)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
    context = paramContext;
    appId = paramString;
  }

  public void onLogin()
  {
    new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
  }

  public void onUnLogin()
  {
    // The listener is keyed by the same code as the "task" extra and is set before the activity
    // starts.
    GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
    Intent localIntent = new Intent(context, AssistActivity.class);
    if (!(context instanceof Activity))
      localIntent.addFlags(268435456);
    localIntent.putExtra("task", 213);
    context.startActivity(localIntent);
  }
}
