package com.hzy.tvmao.model.db.bean;

/**
 * 服务器 [code, msg] 形式的应答：result 为 code，message 为 msg
 */
public class ChannelItem {
	public int result;
	public String message;
}
