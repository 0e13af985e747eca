/*
 * Holds favourite channels, with an int total that is set apart from the list's size and a list
 * that starts empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class FavChannelData implements SerializableEx {
		
	public int total;
	public List<FavChannel> list = new ArrayList<FavChannel>();
	
	public static class FavChannel implements SerializableEx {
		public int cid;
		public String name;
		public String logo;
		public short ishd;
		public String ctry = "";
	}

}
