package com.obtatec.account.sdk.vo;

/**
 * A row of the SDK's main-account table: user id u, phone/user name tn, encoded passkey pk.
 */
public class AccountInfoMainRowEntity {
	private String u;
	private String tn;
	private String pk;

	public AccountInfoMainRowEntity(String u, String tn, String pk) {
		this.u = u;
		this.tn = tn;
		this.pk = pk;
	}

	public String getU() {
		return u;
	}

	public String getTn() {
		return tn;
	}

	public String getPk() {
		return pk;
	}
}
