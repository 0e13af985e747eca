package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.BindPhoneListener;
import com.obtatec.account.sdk.listener.SetUserProfileListener;
import com.obtatec.account.sdk.task.profile.SetUserProfileTask;
import com.obtatec.account.sdk.vo.Md;

/**
 * Saves the profile held in md only after the bind-phone step succeeds; a cancel there reaches the
 * listener as onCancel(null).
 */
class GioneeAccount$18
  implements BindPhoneListener
{
  final GioneeAccount account;
  private final SetUserProfileListener listener;
  private final Md md;
  private final String appId;
  private final String uid;

  GioneeAccount$18(GioneeAccount paramGioneeAccount, SetUserProfileListener paramSetUserProfileListener, Md paramMd, String paramString1, String paramString2)
  {
    account = paramGioneeAccount;
    listener = paramSetUserProfileListener;
    md = paramMd;
    appId = paramString1;
    uid = paramString2;
  }

  public void onCancel(Object paramObject)
  {
    listener.onCancel(null);
  }

  public void onSucess(Object paramObject)
  {
    // md is fixed at construction; the task receives appId, then uid.
    new SetUserProfileTask(listener, GioneeAccount.mContext, md).execute(new String[] { appId, uid });
  }
}
