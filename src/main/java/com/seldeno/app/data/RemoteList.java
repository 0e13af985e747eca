/*
 * Holds remote ids as boxed Integers, in a list that starts empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 遥控器 id 列表
 */
public class RemoteList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Integer> rids = new ArrayList<Integer>();
}
