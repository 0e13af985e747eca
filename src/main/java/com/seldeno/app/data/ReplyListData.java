/*
 * total is set apart from list; nothing here keeps it equal to list.size().
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条评论的回复列表
 */
public class ReplyListData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int total;
	public List<ReplyItemData> list = new ArrayList<ReplyItemData>();
}
