/*
 * Public-field record of a column: type id, resource id, name and description.
 */
package com.seldeno.app.data;

/**
 * 栏目详情
 */
public class TvcolumnDetailData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public short typeId;
	public String resId;
	public String name;
	public String desc;
}
