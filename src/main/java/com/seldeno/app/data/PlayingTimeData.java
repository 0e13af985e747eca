package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一个节目的播出时间
 */
public class PlayingTimeData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<EPGData> tvs = new ArrayList<EPGData>();

	/**
	 * 一次播出。cid 为 0 时是点播节目。
	 */
	public static class EPGData implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int cid;
		/** 频道国家/来源代码 */
		public String ct = "";
		/** 节目类型 id */
		public short tid;
		/** 节目内容 id */
		public String rid;
		/** 节目名称 */
		public String n;
		/** 日期 yyyy-MM-dd */
		public String d;
		/** 时间 HH:mm */
		public String t;
		public Date startTime;
		public Date endTime;
		public String thumb;
	}
}
