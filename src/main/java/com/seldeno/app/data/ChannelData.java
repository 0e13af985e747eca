/*
 * Holds a list of channel records whose fields stay null or zero until filled in.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class ChannelData implements SerializableEx {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList, so it is never null after construction.
	 */
	public List<Channel> chn = new ArrayList<Channel>();

	public static class Channel implements SerializableEx {
		private static final long serialVersionUID = 1L;
		/**
		 * 频道ID
		 */
		public int id;
		/**
		 * 频道Logo
		 */
		public String logo;
		/**
		 * 频道名称
		 */
		public String name;
		/**
		 * 国家编号
		 */
		public String ctyId;
		/**
		 * 频道类型
		 */
		public short type;
		/**
		 * 是否收费
		 */
		public short fee;
	}
}
