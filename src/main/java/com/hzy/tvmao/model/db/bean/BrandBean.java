package com.hzy.tvmao.model.db.bean;

/**
 * 品牌：名称和设备类型。与 DeviceTypeBean 一样以 "brand" extra 传递，读取方按 DeviceTypeBean 取出。
 */
public class BrandBean extends DeviceTypeBean {
	private static final long serialVersionUID = 1L;
}
