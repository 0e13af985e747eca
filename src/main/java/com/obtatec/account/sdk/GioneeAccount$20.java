package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.GetAmigoAccountInfoListener;
import com.obtatec.account.sdk.listener.VerifyListener;
import com.obtatec.account.sdk.vo.LoginInfo;

/**
 * After verification succeeds, marks the fingerprint as bound, then reports the captured login
 * info rather than the verification result.
 */
class GioneeAccount$20
  implements VerifyListener
{
  final GioneeAccount account;
  private final GetAmigoAccountInfoListener listener;
  private final LoginInfo phoneOrEmailLoginInfo;

  GioneeAccount$20(GioneeAccount paramGioneeAccount, GetAmigoAccountInfoListener paramGetAmigoAccountInfoListener, LoginInfo paramLoginInfo)
  {
    account = paramGioneeAccount;
    listener = paramGetAmigoAccountInfoListener;
    phoneOrEmailLoginInfo = paramLoginInfo;
  }

  public void onCancel(Object paramObject)
  {
    // The cancel payload is dropped.
    listener.onCancel(null);
  }

  public void onSucess(Object paramObject)
  {
    account.setFingerPrintBinded();
    listener.onComplete(phoneOrEmailLoginInfo);
  }
}
