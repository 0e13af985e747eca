/*
 * Holds a list of models that starts empty, each with the ints remoteId and bid and the strings
 * mname and bname.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class ModelList implements SerializableEx {
	private static final long serialVersionUID = 4162782270534101145L;
	public List<Model> modelList = new ArrayList<Model>();

	public static class Model implements SerializableEx {
		private static final long serialVersionUID = 5327479114610180272L;
		public int remoteId;
		public String mname;
		public String bname;
		public int bid;
	}
}
