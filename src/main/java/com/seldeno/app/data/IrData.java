/*
 * Infrared data for one remote: rid, carrier frequency fre, coding type, an integer-keyed map of
 * remote-level extras, and its keys. Each IrKey adds its own extras map, a format number and the
 * code strings scode, dcode and pulse. Both maps and the key list start empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一个遥控器的红外码：遥控器 id、载波频率、编码类型、扩展参数和按键
 */
public class IrData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public int rid;
	public int fre;
	public short type;
	public HashMap<Integer, String> exts = new HashMap<Integer, String>();
	public ArrayList<IrKey> keys = new ArrayList<IrKey>();

	public static class IrKey implements SerializableEx {
		private static final long serialVersionUID = 1L;
		/** 功能 id */
		public int fid;
		/** 按键名（英文标识） */
		public String fkey;
		/** 按键显示名 */
		public String fname;
		public int format;
		public String scode;
		public String dcode;
		public String pulse;
		public HashMap<Integer, String> exts = new HashMap<Integer, String>();
	}
}
