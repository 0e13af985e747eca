/*
 * Holds a list of channels that starts empty, each channel sortable by its fl string.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class DefaultChannelList implements SerializableEx {

	private static final long serialVersionUID = 6817780118420169169L;
	public List<DefaultChannel> list = new ArrayList<DefaultChannel>();

	public static class DefaultChannel implements SerializableEx,Comparable {
		private static final long serialVersionUID = -2556000116916727680L;
		public int cid;
		public short type;
		public short fee;
		public String ctrid = "";
		public String fl;
		public String name;
		public String logo;

		/**
		 * Compares fl with String.compareTo, so sorting needs a non-null fl on every channel;
		 * ctrid is the only string that starts out empty.
		 */
		@Override
		public int compareTo(Object o) {
			DefaultChannel chn=(DefaultChannel)o;
			return this.fl.compareTo(chn.fl);
		}
	}
}
