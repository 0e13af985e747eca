package com.obtatec.account.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtatec.account.sdk.activity.AssistActivity;
import com.obtatec.account.sdk.listener.IsLoginedListener;
import com.obtatec.account.sdk.listener.LoginResultListener;
import com.obtatec.account.sdk.task.token.LocalGetLastLoginedAppIdTokenTask;

/**
 * If logged in, the token comes from LocalGetLastLoginedAppIdTokenTask. If not, AssistActivity
 * opens with task 213 and the app id.
 */
class GioneeAccount$13
  implements IsLoginedListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;
  private final Context context;
  private final String appId;

  GioneeAccount$13(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener, Context paramContext, String paramString)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
    context = paramContext;
    appId = paramString;
  }

  public void onLogin()
  {
    new LocalGetLastLoginedAppIdTokenTask(listener, GioneeAccount.mContext).execute(new String[] { appId });
  }

  public void onUnLogin()
  {
    // The listener is stored under the "task" code before startActivity.
    GioneeAccount.GioneeAccountBaseListenerMap.put(Integer.valueOf(213), listener);
    Intent localIntent = new Intent(context, AssistActivity.class);
    localIntent.putExtra("task", 213);
    localIntent.putExtra("app_id", appId);
    // A non-Activity context cannot start an activity without this new-task flag.
    if (!(context instanceof Activity))
      localIntent.addFlags(268435456);
    context.startActivity(localIntent);
  }
}
