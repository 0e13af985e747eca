/*
 * Starts the brand requests. Each public method builds a new task with one of the fixed static
 * keys and the caller's callback, then calls start() at once; the callback goes to the task and
 * the methods return nothing.
 */
package com.hzy.tvmao.control;

/**
 * 品牌控制类
 */
public class BrandControl extends ControlApiBase {
	// 品牌列表
	public static String brandListKey = "BrandListControl";
	// 搜索结果列表
	public static String searchListKey = "SearchListControl";
	// 品牌详细信息
	public static String brandInfoKey = "TASKKEY_BRANDINFO";

	/**
	 * 加载品牌列表
	 * 
	 * @param keyId
	 *            分类ID（父ID）
	 */
	public void loadBrandList(int keyId, ControlCallback callback) {
		// keyId becomes the task's brandId, which BrandListTask sends as a string.
		BrandListTask requestTask = new BrandListTask(this, callback,
				brandListKey, keyId);
		requestTask.start();
	}

	/**
	 * 加载品牌详细数据
	 * 
	 * @param brandId
	 *            设备类型ID
	 * @param brandDetailId
	 *            品牌ID
	 */
	public void loadBrandInfo(int brandId, int brandDetailId,
			ControlCallback callback) {
		BrandInfoTask requestTask = new BrandInfoTask(this, callback,
				brandInfoKey, brandId, brandDetailId);
		requestTask.start();
	}
}
