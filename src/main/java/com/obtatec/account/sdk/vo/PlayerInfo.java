package com.obtatec.account.sdk.vo;

import java.io.Serializable;

/**
 * One player of an account in a login reply.
 */
public class PlayerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String pid;

	private String na;

	private String appid;

	@Override
	public String toString() {
		return "PlayerInfo [pid=" + pid + ", na=" + na + ", appid=" + appid + "]";
	}
}
