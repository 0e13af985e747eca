/*
 * Holds a movie's details. The name defaults to empty, and the director, actor, writer and
 * character lists start empty. Other fields stay null or zero until set, and year is a short, so
 * it cannot exceed 32767.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailData implements SerializableEx {
	private static final long serialVersionUID = 1L;
	/**
	 * 电影的简述
	 */
	public String desc;
	/**
	 * 电影的年代
	 */
	public short year;
	/**
	 * 电影的导演
	 */
	public List<String> dirs = new ArrayList<String>();
	/**
	 * 电影的主演
	 */
	public List<String> acts = new ArrayList<String>();
	/**
	 * 电影的编剧
	 */
	public List<String> sws = new ArrayList<String>();
	/**
	 * 电影的语言
	 */
	public String language;
	/**
	 * 电影的国家地区
	 */
	public String country;
	/**
	 * 电影名
	 */
	public String name = "";
	/**
	 * 节目类型
	 */
	public short typeId;
	/**
	 * 节目id
	 */
	public String resId;
	/**
	 * 人物列表
	 */
	public List<CharInfoData.CharInfo> chars = new ArrayList<CharInfoData.CharInfo>();
}
