package com.hzy.tvmao.model.db.bean;

/**
 * 品牌列表中的一项：首字母、名称、设备类型。以 "brand" extra 传递，读取方按 DeviceTypeBean 取出。
 */
public class Brand extends DeviceTypeBean {
	private static final long serialVersionUID = 1L;
	public String initial;
}
