package com.obtatec.account.sdk.core.db.accountinfo.vo;

/**
 * A row of the SDK's player table: the account u, player id pid and nickname na used for an app.
 */
public class PlayerInfoRowEntity {
	private String u;
	private String pid;
	private String na;

	public PlayerInfoRowEntity(String u, String pid, String na) {
		this.u = u;
		this.pid = pid;
		this.na = na;
	}

	public String getU() {
		return u;
	}

	public String getPid() {
		return pid;
	}

	public String getNa() {
		return na;
	}
}
