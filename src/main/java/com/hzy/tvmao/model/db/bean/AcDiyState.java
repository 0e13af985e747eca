/*
 * Keeps one saved air-conditioner mode of a device: its name, a description, and a state string
 * parsed into a table from function id to value. setState and generateName both go through
 * applyState, so the string and the table always change together.
 */
package com.hzy.tvmao.model.db.bean;

import android.util.SparseIntArray;

import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.model.db.dao.LineupDao;

import java.util.List;

/**
 * 空调自定义模式：名称、状态说明和状态串。状态串形如 "1,0|3,26|2,4"，每段为 功能id,值。
 */
public class AcDiyState {
	private int id;
	private int deviceid;
	private String name;
	private String stateInfo;
	private String state;
	/**
	 * Derived from state by applyState, which replaces this table on each call instead of clearing
	 * it.
	 */
	private transient SparseIntArray stateList = new SparseIntArray();

	public int getId() {
		return id;
	}

	public int getDeviceId() {
		return deviceid;
	}

	public void setDeviceId(int deviceId) {
		this.deviceid = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void renameState(String name) {
		this.name = name;
	}

	public String getStateInfo() {
		return stateInfo;
	}

	public void setStateInfo(String stateInfo) {
		this.stateInfo = stateInfo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		// Same as applyState, so a bean filled through setState also gets its table.
		applyState(state);
	}

	/**
	 * 设置状态串并解析成 功能id→值 的表
	 */
	public void applyState(String state) {
		this.state = state;
		// A fresh table is filled and then swapped in, so a null state leaves an empty table and
		// no entries of the old state remain.
		SparseIntArray table = new SparseIntArray();
		if (state != null) {
			for (String pair : state.split("\\|")) {
				String[] kv = pair.split(",");
				// Example: "1,0|3,26|x,4|5" gives {1→0, 3→26}; "x,4" fails to parse and "5" has no
				// comma, so both are skipped. A repeated id keeps its last value.
				if (kv.length == 2) {
					try {
						table.put(Integer.parseInt(kv[0].trim()), Integer.parseInt(kv[1].trim()));
					} catch (NumberFormatException e) {
						// 跳过格式不对的一段
					}
				}
			}
		}
		stateList = table;
	}

	public SparseIntArray getStateList() {
		return stateList;
	}

	/**
	 * 记下空调当前的状态，返回一个新模式的默认名称
	 */
	public String generateName(KKACManagerV2 manager) {
		// Passes "," and "|" as separators, the format applyState parses, and overwrites this
		// mode's state and table.
		applyState(manager.getExpandKeyToString(",", "|"));
		List<AcDiyState> saved = LineupDao.getInstance().findByDeviceId(deviceid);
		// The default name is numbered from the count of modes already saved for this device: with
		// 2 saved the suffix is 3, and a null list counts as 0.
		return "自定义" + ((saved == null ? 0 : saved.size()) + 1);
	}
}
