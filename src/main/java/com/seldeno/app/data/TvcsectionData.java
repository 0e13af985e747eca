/*
 * One issue of a column. cfgRoleNames fixes the group order, while roleMapList is a HashMap with
 * no order. To list groups in order, walk the names and look each one up; a name with no entry
 * gives null. secDesc is the summary.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 栏目一期的内容：角色分组和简介
 */
public class TvcsectionData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	/** 角色分组名称，按显示顺序 */
	public List<String> cfgRoleNames = new ArrayList<String>();
	/** 分组名称 → 该组的人 */
	public Map<String, List<SimpleRole>> roleMapList = new HashMap<String, List<SimpleRole>>();
	public String secDesc;

	public static class SimpleRole implements SerializableEx {
		private static final long serialVersionUID = 1L;
		public String name;
		public String thumb;
	}
}
