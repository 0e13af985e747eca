/*
 * Holds categories, each with a short id and a name that defaults to the empty string.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class CategoryList implements SerializableEx {
	public List<Category> list = new ArrayList<CategoryList.Category>();

	public static class Category implements SerializableEx {
		public short id;
		public String name = "";
	}
}
