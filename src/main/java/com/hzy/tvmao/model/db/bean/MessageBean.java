/*
 * Holds what one push message carries as public mutable fields with no logic: its ids and type,
 * the resource it points to, display texts, and comment details.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 推送消息解析后的内容（见 PushMessageControl.parseMessage）
 */
public class MessageBean {
	public int messageId;
	public int messageType;
	public int typeId;
	public String resourceId;
	public String resourceName;
	/** 评论或投票的 id */
	public int targetId;
	public String resourceThumb;
	public String title;
	public String statusText;
	public String detailText;
	public long resourceTime;
	public int commentAgreeNum;
	public String commentUserName;
	public String commentUserThumb;
	public long commentTime;
}
