/*
 * Favourite channels and favourite programs, each paged by its own FavPage. A FavPage holds the
 * items, isEnd, the server time nowTime and start for the next request. A channel entry carries
 * the program now on it (pname, epi, pic, and bdate to edate). A program entry lists its
 * ChannelPlaying airings, which sort by start time.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收藏的频道和节目，各自分页
 */
public class TvWallFavList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public FavPage<TvWallFavChannel> channelDatas = new FavPage<TvWallFavChannel>();
	public FavPage<TvWallFavProgram> programDatas = new FavPage<TvWallFavProgram>();

	public static class FavPage<T> implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public List<T> list = new ArrayList<T>();
		/** 1 为最后一页 */
		public int isEnd;
		public Date nowTime;
		/** 下一页的起点 */
		public int start;
	}

	/**
	 * 收藏的频道和它正在播的节目
	 */
	public static class TvWallFavChannel implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int cid;
		public String ctry = "";
		public short ishd;
		public String cname;
		public String pname;
		public int epi;
		public String pic;
		public Date bdate;
		public Date edate;
		public String resId;
		public short typeId;
	}

	/**
	 * 收藏的节目和播出它的频道
	 */
	public static class TvWallFavProgram implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public String pic;
		public String pname;
		public String resId;
		public short typeId;
		public List<ChannelPlaying> list = new ArrayList<ChannelPlaying>();

		/**
		 * 播出的频道和时间，按开始时间排序
		 */
		public static class ChannelPlaying implements SerializableEx, Comparable<ChannelPlaying> {
			private static final long serialVersionUID = 1L;
			public int cid;
			public String ctry = "";
			public Date bdate;
			public Date edate;

			@Override
			public int compareTo(ChannelPlaying another) {
				// Null start times sort last: two nulls compare equal, and a null against a date
				// gives 1 (or -1 the other way round). For example, airings at 20:00, null and
				// 19:00 sort to 19:00, 20:00, null.
				if (bdate == null || another.bdate == null) {
					return bdate == another.bdate ? 0 : (bdate == null ? 1 : -1);
				}
				// With both dates present the order is Date's natural order, earliest first.
				return bdate.compareTo(another.bdate);
			}
		}
	}
}
