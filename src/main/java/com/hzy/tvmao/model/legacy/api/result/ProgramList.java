/*
 * Serializable wrapper around a list of Program; ProgramMapper appends directly to the list
 * returned by getItems.
 */
package com.hzy.tvmao.model.legacy.api.result;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProgramList implements Serializable{
	private ArrayList<Program> items = new ArrayList<Program>();

	public ArrayList<Program> getItems() {
		return items;
	}

}
