/*
 * Holds one channel's schedule, with a date string, a favourite flag and a list of entries that
 * starts empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道节目单
 */
public class ChannelEpg implements SerializableEx {

	public List<PG> epgList = new ArrayList<ChannelEpg.PG>();
	public String date;
	public boolean isfav;

	public static class PG implements SerializableEx {
		/**
		 * 节目名称
		 */
		public String name;
		/**
		 * 开播时间
		 */
		public String time;
		/**
		 * 结束时间
		 */
		public String etime;
		/**
		 * Plain string like time and etime; no format is checked here.
		 */
		public String edate;
		/**
		 * 节目类型
		 */
		public short typeId;
		/**
		 * 节目内容id
		 */
		public String resId;

	}

}
