/*
 * Holds header data for a content object: id, type, score, picture, like count and flag, and name.
 * It also holds a list of airings, each with Date start and end times and a channel id.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 对象（节目、剧集、电影）的基本信息
 */
public class ObjectHeadData implements SerializableEx {

	/**
	 * 内容id
	 */
	public String resId;
	/**
	 * 对象类型id
	 */
	public short typeId;
	/**
	 * Stored as a float, with no range enforced here.
	 */
	public float iscore;
	/**
	 * 影片图片
	 */
	public String pic;
	public int ilike;
	public boolean liked;
	public String name;
	public List<EPGData> epgs = new ArrayList<EPGData>();

	public static class EPGData implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public Date startTime;
		public Date endTime;
		public int cid;
		public String ct;
	}

}
