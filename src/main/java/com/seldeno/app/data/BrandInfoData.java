/*
 * Plain public-field value object; both fields stay null until set.
 */
package com.seldeno.app.data;

/**
 * 品牌的客服电话和网址
 */
public class BrandInfoData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public String phone;
	public String website;
}
