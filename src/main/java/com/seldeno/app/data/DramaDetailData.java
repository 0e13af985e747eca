/*
 * Holds a drama's details. The name defaults to empty and the cast and character lists start
 * empty; the other fields stay null or zero until set.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class DramaDetailData implements SerializableEx {
	private static final long serialVersionUID = 1L;
	/**
	 * 电视剧名
	 */
	public String name = "";
	/**
	 * 电视剧描述
	 */
	public String desc;
	/**
	 * 主演
	 */
	public List<String> acts = new ArrayList<String>();
	/**
	 * 电视剧内容ID
	 */
	public String resId;
	/** 剧集总数 */
	public int episodes;
	/**
	 * 节目类型
	 */
	public short typeId;
	/**
	 * 人物列表
	 */
	public List<CharInfoData.CharInfo> chars = new ArrayList<CharInfoData.CharInfo>();
}
