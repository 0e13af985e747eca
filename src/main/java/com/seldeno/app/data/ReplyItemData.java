/*
 * One reply: tid, the replier's name and thumbnail, the text, and the date as a string.
 */
package com.seldeno.app.data;

/**
 * 一条回复
 */
public class ReplyItemData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int tid;
	/** 回复者的用户 id */
	public int uid;
	public String uname;
	public String uthumb;
	public String desc;
	public String date;
}
