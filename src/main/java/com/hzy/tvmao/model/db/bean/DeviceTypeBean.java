package com.hzy.tvmao.model.db.bean;

import java.io.Serializable;

/**
 * 设备类型：名称和类型 id。以 "brand" extra 传给选品牌的界面。
 */
public class DeviceTypeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public int type;
}
