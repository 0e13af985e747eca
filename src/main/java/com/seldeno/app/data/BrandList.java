/*
 * Holds a list of brands that starts empty, each brand sortable by its initial.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class BrandList implements SerializableEx {

	private static final long serialVersionUID = -6022903361853352734L;
	public List<Brand> brandList = new ArrayList<Brand>();

	public static class Brand implements SerializableEx,Comparable {

		private static final long serialVersionUID = 738745951633688779L;
		public int brandId;
		public String initial;
		public String cname;
		public String ename;

		/**
		 * Orders by String.compareTo on initial, so both initials must be non-null, and a
		 * non-Brand argument throws ClassCastException.
		 */
		@Override
		public int compareTo(Object o) {
			Brand brand=(Brand)o;
			return this.initial.compareTo(brand.initial);
		}
	}
}
