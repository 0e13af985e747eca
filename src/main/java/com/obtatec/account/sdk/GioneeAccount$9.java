package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.GetAmigoAccountInfoListener;
import com.obtatec.account.sdk.listener.LoginResultListener;

/**
 * Maps onComplete to onSucess and onCancel to onCancel, passing the object through unchanged.
 */
class GioneeAccount$9
  implements GetAmigoAccountInfoListener
{
  final GioneeAccount account;
  private final LoginResultListener listener;

  GioneeAccount$9(GioneeAccount paramGioneeAccount, LoginResultListener paramLoginResultListener)
  {
    account = paramGioneeAccount;
    listener = paramLoginResultListener;
  }

  public void onCancel(Object paramObject)
  {
    listener.onCancel(paramObject);
  }

  public void onComplete(Object paramObject)
  {
    listener.onSucess(paramObject);
  }
}
