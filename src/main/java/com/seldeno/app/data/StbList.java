/*
 * Set-top box brands: each Stb has a brand id bid, a name and its remotes, and a Remote holds only
 * a remote id rid. Both lists start empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 机顶盒（品牌）列表
 */
public class StbList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Stb> stbList = new ArrayList<Stb>();

	public static class Stb implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int bid;
		public String bname;
		public List<Remote> remotes = new ArrayList<Remote>();
	}

	public static class Remote implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int rid;
	}
}
