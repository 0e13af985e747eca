/*
 * Bundles spId, spName, areaId, lid and type with a LineupData.Chnnum list that stays null until
 * assigned.
 */
package com.seldeno.app.data;

import java.util.List;

/**
 * 学习列表
 */
public class LearnData implements SerializableEx {

	private static final long serialVersionUID = -9111016058976337169L;
	public int spId;
	public String spName;
	public int areaId;
	public int lid;
	public short type;
	public List<LineupData.Chnnum> list;

}
