/*
 * Operators as Sp entries, each with an integer id, a display name and an integer type whose
 * values are not defined here.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个地区的运营商列表
 */
public class SpList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<Sp> spList = new ArrayList<Sp>();

	public static class Sp implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int spId;
		public String spName;
		public int type;
	}
}
