/*
 * User profile: name, sex as a single char and thumbnail source.
 */
package com.seldeno.app.data;

/**
 * 用户资料
 */
public class UserData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public String name;
	public char sex;
	public String thumbSrc;
}
