package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class CharInfoData implements SerializableEx {
	private static final long serialVersionUID = 1L;
	/**
	 * Package-private, unlike the other lists here, so only code in com.seldeno.app.data can reach
	 * it directly.
	 */
	List<CharInfo> list = new ArrayList<CharInfoData.CharInfo>();

	public static class CharInfo implements SerializableEx {
		private static final long serialVersionUID = 1L;
		/**
		 * 人物名
		 */
		public String an;
		/**
		 * 人物id
		 */
		public int cid;
		/**
		 * 人物角色
		 */
		public String cn;
		/**
		 * 演员名
		 */
		public String sid;
		/**
		 * 人物图片
		 */
		public String t;
	}
}
