/*
 * Favourited programs, each identified only by its typeId and resId pair. The list starts empty
 * rather than null.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的节目
 */
public class FavObjectData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<FavObject> list = new ArrayList<FavObject>();

	public static class FavObject implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public short typeId;
		public String resId;
	}
}
