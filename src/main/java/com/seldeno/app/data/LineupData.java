/*
 * Channels of one lineup, in list order. Each Chnnum holds channel id cid, name, logo, a hidden
 * int and the short fields hd, type and fee. ctrid starts as an empty string rather than null.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个频道列表（lineup）的频道
 */
public class LineupData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Chnnum> list = new ArrayList<Chnnum>();

	public static class Chnnum implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int cid;
		/** 台号 */
		public int num;
		public String name;
		public String ctrid = "";
		public short hd;
		public int hidden;
		public String logo;
		public short type;
		public short fee;
	}
}
