/*
 * Pairs the voice script's bytes with a version number. id has no setter, and getData returns the
 * stored array itself rather than a copy.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 语音语义脚本：版本号和脚本内容
 */
public class SemanticsBean {
	private int id;
	private int version;
	private byte[] data;

	public int getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
