/*
 * A search-list row: a header when program is null, otherwise a program carrying its date label.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.model.legacy.api.result.Program;

class ProgramListItem {
	String title;
	Program program;

	public ProgramListItem(String title, Program program) {
		this.title = title;
		this.program = program;
	}
}
