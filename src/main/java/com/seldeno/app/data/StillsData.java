/*
 * Stills as a list of entries: url and burl point to the same picture in two sizes, and the
 * category is given as tagId plus its tag name.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧照
 */
public class StillsData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Stills> list = new ArrayList<Stills>();

	public static class Stills implements SerializableEx {
		private static final long serialVersionUID = 1L;
		/** 小图地址 */
		public String url;
		/** 大图地址 */
		public String burl;
		/** 分类 id 和名称 */
		public short tagId;
		public String tag;
	}
}
