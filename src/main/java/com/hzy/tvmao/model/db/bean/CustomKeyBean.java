/*
 * Records one slot of a remote panel and the key assigned to it. getKey returns the same fkey
 * value as getFkey and serves as the CustomKey view.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 遥控器面板上一个位置（keyposition）绑定的按键，按设备类型（deviceid）保存。
 */
public class CustomKeyBean implements CustomKey {
	private int id;
	private int deviceid;
	private String keyposition;
	private String fkey;
	private String fname;
	/** 按键类型，例如 BINDPOWER */
	private String keytype;

	public CustomKeyBean() {
	}

	/**
	 * Leaves id at 0 and keytype null; the class has no setters for either field.
	 */
	public CustomKeyBean(int deviceid, String keyposition, String fkey, String fname) {
		this.deviceid = deviceid;
		this.keyposition = keyposition;
		this.fkey = fkey;
		this.fname = fname;
	}

	public int getId() {
		return id;
	}

	public int getDeviceid() {
		return deviceid;
	}

	public String getPos() {
		return keyposition;
	}

	public String getFkey() {
		return fkey;
	}

	public void setFkey(String fkey) {
		this.fkey = fkey;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getKeyType() {
		return keytype;
	}

	@Override
	public String getKey() {
		return fkey;
	}
}
