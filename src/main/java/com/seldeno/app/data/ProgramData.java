/*
 * One day's schedule: the time now plus PairPrograms. Each one ties a channel (cid, ctry starting
 * empty, ishd) to a program (resId, typeId, sn, thumb, epi) and to the Dates cdate, cedate and
 * ndate, which are null until set.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一天的节目：服务器当前时间和各频道的节目
 */
public class ProgramData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public Date now;
	public List<PairProgram> list = new ArrayList<PairProgram>();

	/**
	 * 一个频道上的一个节目
	 */
	public static class PairProgram implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int cid;
		public String ctry = "";
		public short ishd;
		public String resId;
		public short typeId;
		/** 节目（单集）名称 */
		public String sn;
		public String thumb;
		/** 集数，0 为无 */
		public int epi;
		/** 开始时间 */
		public Date cdate;
		/** 结束时间 */
		public Date cedate;
		/** 下一个节目的开始时间 */
		public Date ndate;
	}
}
