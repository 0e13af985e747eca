package com.obtatec.account.sdk;

import com.obtatec.account.sdk.listener.GetInfoListener;
import com.obtatec.account.sdk.vo.BiInfo;

/**
 * Posted to the main thread to hand the assembled BiInfo to the listener's onSucess.
 */
class GioneeAccount$22$2
  implements Runnable
{
  final GioneeAccount$22 parent;
  private final GetInfoListener listener;
  private final BiInfo biInfo;

  GioneeAccount$22$2(GioneeAccount$22 paramParent, GetInfoListener paramGetInfoListener, BiInfo paramBiInfo)
  {
    parent = paramParent;
    listener = paramGetInfoListener;
    biInfo = paramBiInfo;
  }

  public void run()
  {
    listener.onSucess(biInfo);
  }
}
