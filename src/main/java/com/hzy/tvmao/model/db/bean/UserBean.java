/*
 * Holds one logged-in user. toString lists every field except token, so printing the bean never
 * shows the login token.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 登录用户（user 表的一行）
 */
public class UserBean {
	public int userId;
	public String name;
	/** 头像地址 */
	public String thumbSrc;
	/** 登录凭证，存在 cookie 列 */
	public String token;
	public char sex;
	public String registrationId;

	@Override
	public String toString() {
		return "UserBean [userId=" + userId + ", name=" + name + ", thumbSrc=" + thumbSrc + ", sex=" + sex
				+ ", registrationId=" + registrationId + "]";
	}
}
