package com.obtatec.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtatec.account.sdk.activity.AssistActivity;
import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.token.GetLastLoginedAppIdTokenTask;

 /**
  * When the user is logged in, showLoginingLayout picks between opening AssistActivity with task
  * 226 and fetching the token directly.
  */
 class GioneeAccount$10
  implements IsLoginedListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;
  private final Context context;
  private final String appId;
  private final boolean showLoginingLayout;

  GioneeAccount$10(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener, Context paramContext, String paramString, boolean paramBoolean)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
    context = paramContext;
    appId = paramString;
    showLoginingLayout = paramBoolean;
  }


  public void onLogin()
  {
    if (showLoginingLayout) {
      // The listener is stored under the same code that is sent as the "task" extra, before the
      // activity starts.
      GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(226), listener);
      Intent localIntent = new Intent(context, AssistActivity.class);
      localIntent.putExtra("task", 226);
      // Android needs this new-task flag to start an activity from a non-Activity context.
      if (!(context instanceof Activity))
        localIntent.addFlags(268435456);
      localIntent.putExtra("app_id", appId);
      context.startActivity(localIntent);
      return;
    }
    // This uses the static GioneeAccount.mContext, not the captured context.
    new GetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
  }

  public void onUnLogin()
  {
    GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(210), listener);
    Intent localIntent = new Intent(context, AssistActivity.class);
    localIntent.putExtra("task", 210);
    if (!(context instanceof Activity))
      localIntent.addFlags(268435456);
    localIntent.putExtra("app_id", appId);
    context.startActivity(localIntent);
  }
}
