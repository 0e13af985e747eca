/*
 * Bean for one key tried while matching a remote. Getter and setter pairs cover function id and
 * name, display name, the candidate remote ids as one string, frequency and pulse data. Each
 * accessor stores or returns its field as given, with no checks.
 */
package com.seldeno.app.data;

/**
 * 匹配遥控器时要测试的一个按键：功能、显示名，以及按下后认为可用的遥控器 id（逗号分隔）和它的红外信号
 */
public class RcTestRemoteKey implements SerializableEx {

	private static final long serialVersionUID = 1L;
	private int functionId;
	private String functionName;
	private String displayName;
	/**
	 * Kept as one string; splitting is left to callers. For example, "12,40" names remotes 12 and
	 * 40.
	 */
	private String remoteIds;
	private int frequency;
	private String pulseData;

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getRemoteIds() {
		return remoteIds;
	}

	public void setRemoteIds(String remoteIds) {
		this.remoteIds = remoteIds;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getPulseData() {
		return pulseData;
	}

	public void setPulseData(String pulseData) {
		this.pulseData = pulseData;
	}
}
