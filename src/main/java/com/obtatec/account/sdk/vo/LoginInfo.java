package com.obtatec.account.sdk.vo;

import android.graphics.Bitmap;

/**
 * The signed-in account as handed to the app: display name, photo (may be null), user id, phone
 * number and token.
 */
public class LoginInfo {
	private String name;
	private Bitmap photo;
	private String uid;
	private String tel;
	private String token;

	public LoginInfo(String name, Bitmap photo, String uid, String tel, String token) {
		this.name = name;
		this.photo = photo;
		this.uid = uid;
		this.tel = tel;
		this.token = token;
	}

	public String getName() {
		return name;
	}

	public Bitmap getPhoto() {
		return photo;
	}

	@Override
	public String toString() {
		return "LoginInfo [name=" + name + ", uid=" + uid + ", tel=" + tel + ", token=" + token + "]";
	}
}
