package com.obtatec.account.sdk;

import android.content.Context;
import android.os.Handler;

import com.obtatec.account.sdk.constants.StringConstants;
import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.listener.GetInfoListener;
import com.obtatec.account.sdk.utils.LogUtil;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;
import com.obtatec.account.sdk.vo.BiInfo;

import java.util.HashMap;

/**
 * Builds a BiInfo from the last player stored for appid and delivers it on the main thread, or
 * reports an error if none is found.
 */
class GioneeAccount$22
  implements Runnable
{
  final GioneeAccount account;
  private final String appid;
  private final Context context;
  private final GetInfoListener listener;

  GioneeAccount$22(GioneeAccount paramGioneeAccount, String paramString, Context paramContext, GetInfoListener paramGetInfoListener)
  {
    account = paramGioneeAccount;
    appid = paramString;
    context = paramContext;
    listener = paramGetInfoListener;
  }

  public void run()
  {
    LogUtil.i("GioneeAccountSDK", "doInBackground");
    // Fields are collected in the map first; "pk" stays absent unless the package check below adds
    // it, so BiInfo then gets null.
    HashMap<String, String> localHashMap = new HashMap<String, String>();
    PlayerInfoRowEntity localPlayerInfoRowEntity = DaoFactory.getAccountInfoMainDao().getLastPlayerInfo(appid);
    AccountInfoMainRowEntity localAccountInfoMainRowEntity = null;
    // The host row is looked up by the player's u value, and only when a player row exists.
    if (localPlayerInfoRowEntity != null)
      localAccountInfoMainRowEntity = DaoFactory.getAccountInfoMainDao().getAccountHostInfo(localPlayerInfoRowEntity.getU());
    if ((localAccountInfoMainRowEntity != null) && (localAccountInfoMainRowEntity.getU() != null)) {
      localHashMap.put("u", localPlayerInfoRowEntity.getU());
      localHashMap.put(StringConstants.PLAYER_NICKNAME, localPlayerInfoRowEntity.getNa());
      localHashMap.put("pid", localPlayerInfoRowEntity.getPid());
      localHashMap.put("tn", localAccountInfoMainRowEntity.getTn());
      // the "pk" value is only handed out to the com.obtatec.gsp package
      if ("com.obtatec.gsp".equals(GioneeAccount.mContext.getPackageName()))
        localHashMap.put("pk", localAccountInfoMainRowEntity.getPk());
      BiInfo localBiInfo = new BiInfo();
      String str3 = (String)localHashMap.get("u");
      String str4 = (String)localHashMap.get("tn");
      String str5 = (String)localHashMap.get(StringConstants.PLAYER_NICKNAME);
      String str6 = (String)localHashMap.get("pid");
      String str7 = (String)localHashMap.get("pk");
      localBiInfo.setPlayerId(str6);
      localBiInfo.setUid(str3);
      localBiInfo.setTn(str4);
      localBiInfo.setPk(str7);
      localBiInfo.setPlayerNickName(str5);
      // Both outcomes are posted through the context's main looper, so the listener callbacks run
      // on the main thread rather than this one.
      new Handler(context.getMainLooper()).post(new GioneeAccount.DeliverBiInfoRunnable(this, listener, localBiInfo));
      return;
    }
    new Handler(context.getMainLooper()).post(new GioneeAccount.ReportNoBiInfoRunnable(this, listener));
  }
}
