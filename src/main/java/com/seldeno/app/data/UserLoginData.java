/*
 * Profile returned on login: numeric id, name, thumbnail, sex as a char and creation time.
 */
package com.seldeno.app.data;

import java.util.Date;

/**
 * 登录返回的用户资料
 */
public class UserLoginData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
	public String thumbSrc;
	public char sex;
	/** 注册时间 */
	public Date ctime;
}
