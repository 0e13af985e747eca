package com.hzy.tvmao.model.db.bean;

/**
 * 推送消息（jpushmessage 表的一行）
 */
public class JpushMessage {
	public int messageId;
	public int messageType;
	/** JSON 格式的消息内容 */
	public String messageContent;
}
