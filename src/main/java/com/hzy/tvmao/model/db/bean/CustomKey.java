/*
 * Lets callers read the key name bound to a panel slot without depending on the class that stores
 * it.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 自定义按键：位置上绑定的真实按键名
 */
public interface CustomKey {
	String getKey();
}
