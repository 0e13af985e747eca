/*
 * Public-field record: type id, resource id, name and description.
 */
package com.seldeno.app.data;

/**
 * 赛事详情
 */
public class CompetitionDetailData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public short typeId;
	public String resId;
	public String name;
	public String desc;
}
