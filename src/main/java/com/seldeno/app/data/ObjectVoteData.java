/*
 * One vote with its options: title, creation time ctime as a long, the creator in user, an isVoted
 * flag at vote level, and VoteItems that each have their own isVoted flag and count. multOption
 * marks multi-choice, bounded by maxNum. totalVoteNum is stored here, not summed from the items.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票详情
 */
public class ObjectVoteData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int id;
	public String title;
	public long ctime;
	public VoteUser user = new VoteUser();
	public boolean isVoted;
	public List<VoteItem> items = new ArrayList<VoteItem>();
	/** 多选时最多选几项 */
	public int maxNum;
	public boolean multOption;
	public int totalVoteNum;

	public static class VoteUser implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public String name;
	}

	public static class VoteItem implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int id;
		public String name;
		public boolean isVoted;
		/** 得票数 */
		public int vn;
	}
}
