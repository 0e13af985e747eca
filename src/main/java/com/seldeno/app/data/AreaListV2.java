/*
 * Holds a list of areas that starts empty, each area being an int id with a name.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class AreaListV2 implements SerializableEx {

	private static final long serialVersionUID = 6997704511515772014L;
	public List<Area> areaList = new ArrayList<Area>();

	public static class Area implements SerializableEx {
		private static final long serialVersionUID = -3988062826668465271L;
		public int areaId;
		public String areaName;
	}
}
