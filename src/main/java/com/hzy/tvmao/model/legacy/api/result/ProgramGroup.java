/*
 * List of programs that share one tag inside a ChannelSchedule.
 */
package com.hzy.tvmao.model.legacy.api.result;

import com.seldeno.app.data.ProgramData.PairProgram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgramGroup implements Serializable {
	private ArrayList<PairProgram> programs = new ArrayList<PairProgram>();

	public List<PairProgram> getPrograms() {
		return programs;
	}
	
	public PairProgram getFirstProgram() {
		// An empty group yields a fresh blank PairProgram rather than null, and that object is not
		// added to the list.
		if (programs.size() > 0) {
			return programs.get(0);
		}
		
		return new PairProgram();
	}
}
