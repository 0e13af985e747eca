/*
 * Summaries of a program's votes. Each SimpleVote has id, title, creator name, ctime, comment and
 * total vote counts, and VoteOptions with a float percent each. Unlike the list, items is an array
 * that starts null.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目的投票列表
 */
public class ObjectVoteList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<SimpleVote> list = new ArrayList<SimpleVote>();

	public static class SimpleVote implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int id;
		public String title;
		public String creator;
		public long ctime;
		public int commentNum;
		public int totalVoteNum;
		public VoteOption[] items;
	}

	/**
	 * 一个选项和它的得票百分比
	 */
	public static class VoteOption implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public String option;
		public float percent;
	}
}
