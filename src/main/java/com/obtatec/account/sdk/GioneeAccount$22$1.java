package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.GetInfoListener;

/**
 * Posted to the main thread when no logged-in player is found; it reports onError(null).
 */
class GioneeAccount$22$1
  implements Runnable
{
  final GioneeAccount$22 parent;
  private final GetInfoListener listener;

  GioneeAccount$22$1(GioneeAccount$22 paramParent, GetInfoListener paramGetInfoListener)
  {
    parent = paramParent;
    listener = paramGetInfoListener;
  }

  public void run()
  {
    listener.onError(null);
  }
}
