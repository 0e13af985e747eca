/*
 * Splits brands into a recommended list and an other list, both starting empty.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class BrandGlobalList implements SerializableEx {

	public List<BrandList.Brand> recommendBrandList = new ArrayList<BrandList.Brand>();
	public List<BrandList.Brand> otherBrandList = new ArrayList<BrandList.Brand>();
}
