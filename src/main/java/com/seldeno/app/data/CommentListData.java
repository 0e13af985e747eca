/*
 * A page of comments. commentTotal is set on its own and nothing here keeps it equal to
 * list.size(). Each CommentItemData carries the commenter's id, name and thumbnail, the text, a
 * date string and the like count.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int commentTotal;
	public List<CommentItemData> list = new ArrayList<CommentItemData>();

	public static class CommentItemData implements SerializableEx {
		private static final long serialVersionUID = 1L;
		/** 评论 id */
		public int cid;
		public int uid;
		public String uname;
		public String uthumb;
		public String desc;
		public String date;
		/** 赞的数目 */
		public int upnum;
	}
}
