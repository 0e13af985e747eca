package com.obtatec.account.sdk;

import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.IsLoginedListener;

/**
 * Runs on the main thread: a null player row means not logged in and calls onUnLogin; any row
 * calls onLogin.
 */
class GioneeAccount$24$1
  implements Runnable
{
  final GioneeAccount$24 parent;
  private final PlayerInfoRowEntity playerInfoRowEntity;
  private final IsLoginedListener isLoginedListener;

  GioneeAccount$24$1(GioneeAccount$24 paramParent, PlayerInfoRowEntity paramPlayerInfoRowEntity, IsLoginedListener paramIsLoginedListener)
  {
    parent = paramParent;
    playerInfoRowEntity = paramPlayerInfoRowEntity;
    isLoginedListener = paramIsLoginedListener;
  }

  public void run()
  {
    if (playerInfoRowEntity == null)
    {
      isLoginedListener.onUnLogin();
      return;
    }
    isLoginedListener.onLogin();
  }
}
