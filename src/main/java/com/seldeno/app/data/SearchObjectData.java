/*
 * Boxed Integer channel ids, in a list that starts empty rather than null.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称搜索到的频道 id
 */
public class SearchObjectData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Integer> cids = new ArrayList<Integer>();
}
