package com.seldeno.app.data;

/**
 * 一条回复
 */
public class ReplyItemData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int tid;
	public String uname;
	public String uthumb;
	public String desc;
	public String date;
}
