package com.obtatec.account.sdk.vo;

/**
 * The player info of the last account signed in for an app id.
 */
public class BiInfo {
	private String playerId;
	private String uid;
	private String tn;
	private String pk;
	private String playerNickName;

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public void setPlayerNickName(String playerNickName) {
		this.playerNickName = playerNickName;
	}
}
