/*
 * getToken passes the user id and password to the token provider's "getToken" method, with appId
 * as its argument, and returns the "result" string. getMainAccountTokenInfo reads the stored main
 * account, decodes its pk into that password, asks for a token and reshapes the reply into the
 * service's JSON. Each failure becomes a fixed status JSON string in place of an exception.
 */
package com.obtatec.account.sdk.core.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.utils.LogUtil;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;

import org.json.JSONObject;

/**
 * Asks the account app's token server for a token. Its reply is {"as":<token>,"ul":<name>} or
 * {"status":...}; null when the server can't be reached.
 */
public class GetTokenUtil {
	public static final Uri TOKEN_SERVER = Uri.parse("content://com.obtatec.account.token");

	public static String getToken(Context context, String appId, String u, String password) {
		try {
			Bundle extras = new Bundle();
			extras.putString("u", u);
			extras.putString("password", password);
			// A null reply, or any exception such as a missing provider, ends in null after being
			// logged.
			Bundle reply = context.getContentResolver().call(TOKEN_SERVER, "getToken", appId, extras);
			return reply == null ? null : reply.getString("result");
		} catch (Exception e) {
			LogUtil.e("GetTokenUtil", "getToken() exception=" + e);
			return null;
		}
	}

	/** Token info of the main account for appId, in the reply format of the account service. */
	public static String getMainAccountTokenInfo(Context context, String appId) {
		AccountInfoMainRowEntity main = DaoFactory.getAccountInfoMainDao().getMainAccount();
		if (main == null) {
			return "{\"status\":\"unlogin\",\"reason\":\"unlogin\"}";
		}
		String token = getToken(context, appId, main.getU(), GnSDKCommonUtils.decodePasskey(main.getPk()));
		if (token == null) {
			return "{\"status\":\"login\",\"reason\":\"get token error\"}";
		}
		try {
			JSONObject reply = new JSONObject(token);
			// A status reply from the server is returned unchanged.
			if (reply.has("status")) {
				return token;
			}
			JSONObject info = new JSONObject();
			info.put("user_id", main.getU());
			info.put("tel_no", main.getTn());
			// A reply without "as" makes get throw, and the catch below returns the token error
			// status. For example, {"as":"t1","ul":"n"} with u "42" and tn "138" gives user_id
			// "42", tel_no "138", token "t1" and ul "n".
			info.put("token", reply.get("as"));
			if (reply.has("ul")) {
				info.put("ul", reply.get("ul"));
			}
			return info.toString();
		} catch (Exception e) {
			LogUtil.e("GetTokenUtil", "getMainAccountTokenInfo() exception=" + e);
			return "{\"status\":\"login\",\"reason\":\"get token error\"}";
		}
	}
}
