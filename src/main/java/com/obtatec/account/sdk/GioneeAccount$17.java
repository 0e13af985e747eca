package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.BindPhoneListener;
import com.obtatec.account.sdk.listener.GetUserProfileListener;
import com.obtatec.account.sdk.task.profile.GetUserProfileTask;

/**
 * Fetches the user profile only after the bind-phone step succeeds; a cancel there reaches the
 * listener as onCancel(null).
 */
class GioneeAccount$17
  implements BindPhoneListener
{
  final GioneeAccount account;
  private final GetUserProfileListener listener;
  private final String appId;
  private final String uid;

  GioneeAccount$17(GioneeAccount paramGioneeAccount, GetUserProfileListener paramGetUserProfileListener, String paramString1, String paramString2)
  {
    account = paramGioneeAccount;
    listener = paramGetUserProfileListener;
    appId = paramString1;
    uid = paramString2;
  }

  public void onCancel(Object paramObject)
  {
    listener.onCancel(null);
  }

  public void onSucess(Object paramObject)
  {
    // The task receives appId first, then uid.
    new GetUserProfileTask(listener, GioneeAccount.mContext).execute(new String[] { appId, uid });
  }
}
