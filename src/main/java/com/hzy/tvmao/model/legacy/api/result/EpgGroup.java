/*
 * Plain data holder for one block of program information: display texts, a type code, key/value
 * detail lines in items, a head record and an episode count.
 */
package com.hzy.tvmao.model.legacy.api.result;

import com.seldeno.app.data.ObjectHeadData;

import java.util.ArrayList;
import java.util.List;

public class EpgGroup {
	public short type;
	public String subtitle;
	public String summary;
	public String title;
	public List<TextPair> items = new ArrayList<TextPair>();// 节目详情信息。
	public ObjectHeadData head;
	/** 剧集总数（电视剧） */
	public int episodes;
}
