/*
 * Delivers a BiInfo through onSucess, or an untyped error through onError.
 */
package com.obtatec.account.sdk.listener;

import com.obtatec.account.sdk.vo.BiInfo;

public interface GetInfoListener {
	void onSucess(BiInfo info);

	void onError(Object error);
}
