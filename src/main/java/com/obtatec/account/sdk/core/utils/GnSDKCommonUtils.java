package com.obtatec.account.sdk.core.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class GnSDKCommonUtils {
	/** The passkey is stored Base64-encoded; null stays null. */
	public static String decodePasskey(String pkey) {
		if (pkey == null) {
			return null;
		}
		return new String(Base64.decode(pkey, Base64.NO_WRAP), Charset.forName("UTF-8"));
	}
}
