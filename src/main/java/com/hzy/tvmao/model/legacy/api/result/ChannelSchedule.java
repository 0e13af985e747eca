/*
 * Holds one channel's programs grouped by a tag key. addProgram puts each program into the group
 * for its tag and creates the group the first time that tag appears. groups keeps first-appearance
 * order, while groupMap gives lookup by tag. The programs list is not touched by addProgram.
 */
package com.hzy.tvmao.model.legacy.api.result;

import com.seldeno.app.data.ProgramData.PairProgram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelSchedule implements Serializable {
	private String name; // 频道名称
	private ArrayList<PairProgram> programs = new ArrayList<PairProgram>();
	private ArrayList<ProgramGroup> groups = new ArrayList<ProgramGroup>();

	// 使用该辅助字典来进行高效的分组。
	private HashMap<String, ProgramGroup> groupMap = new HashMap<String, ProgramGroup>();

	public ChannelSchedule(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<ProgramGroup> getGroups() {
		return groups;
	}

	public List<PairProgram> getPrograms() {
		return programs;
	}

	public void addProgram(String t, PairProgram program) {
		// 这里的t表示分组的标记。
		if (!groupMap.containsKey(t)) {
			// 如果还不进入到分组内部，那就增加一个新的分组。
			final ProgramGroup group = new ProgramGroup();
			// A new tag starts its own group. For example, tags a, b, a for p1, p2, p3 give the
			// groups [p1, p3] and [p2], in that order.
			group.getPrograms().add(program);
			groups.add(group);
			groupMap.put(t, group);
		} else {
			final ProgramGroup group = groupMap.get(t);
			group.getPrograms().add(program);
		}
	}
}
