/*
 * Test keys for remote matching, with its state: defaultRemoteId and the candidates in
 * allRemoteIds. defaultRemoteId keeps the int default 0 until setDefaultRemoteId is called.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配遥控器时的测试按键列表。defaultRemoteId 大于 0 时已确定遥控器；allRemoteIds 为仍在候选中的遥控器 id（逗号分隔）。
 */
public class RcTestRemoteKeyList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	private int defaultRemoteId;
	private String allRemoteIds;
	/**
	 * Starts empty. setRemoteKeyList stores the given list by reference and getRemoteKeyList
	 * returns it live, so edits through either are shared.
	 */
	private List<RcTestRemoteKey> remoteKeyList = new ArrayList<RcTestRemoteKey>();

	public int getDefaultRemoteId() {
		return defaultRemoteId;
	}

	public void setDefaultRemoteId(int defaultRemoteId) {
		this.defaultRemoteId = defaultRemoteId;
	}

	public String getAllRemoteIds() {
		return allRemoteIds;
	}

	public void setAllRemoteIds(String allRemoteIds) {
		this.allRemoteIds = allRemoteIds;
	}

	public List<RcTestRemoteKey> getRemoteKeyList() {
		return remoteKeyList;
	}

	public void setRemoteKeyList(List<RcTestRemoteKey> remoteKeyList) {
		this.remoteKeyList = remoteKeyList;
	}
}
