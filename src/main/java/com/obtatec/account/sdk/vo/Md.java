package com.obtatec.account.sdk.vo;

/**
 * Profile fields to save for a player: the nickname.
 */
public class Md {
	private String na;

	public String getNa() {
		return na;
	}

	public void setNa(String na) {
		this.na = na;
	}
}
