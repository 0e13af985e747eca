/*
 * Search hits reuse PlayingTimeData.EPGData, so each hit is one airing with its channel, program
 * and times.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目搜索结果
 */
public class SearchData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<PlayingTimeData.EPGData> epgs = new ArrayList<PlayingTimeData.EPGData>();
}
