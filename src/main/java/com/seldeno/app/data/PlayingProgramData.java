/*
 * Per-channel current program: each PairPlayingProgram pairs channel id cid and ctry, which starts
 * empty rather than null, with the HD flag ishd, the program name and epi.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 各频道正在播的节目
 */
public class PlayingProgramData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<PairPlayingProgram> pgs = new ArrayList<PairPlayingProgram>();

	public static class PairPlayingProgram implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public int cid;
		public short ishd;
		public String ctry = "";
		/** 节目名称 */
		public String sn;
		public int epi;
	}
}
