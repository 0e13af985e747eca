/*
 * Serializable record of one listing, filled by ProgramMapper from EPG data and lineup channels.
 * Channel fields stay at their defaults for on-demand entries. Some fields carry values their
 * names don't suggest: cover holds the channel name and rid holds the channel number.
 */
package com.hzy.tvmao.model.legacy.api.result;

import java.io.Serializable;
import java.util.Date;

public class Program implements Serializable {
	public String channelType;
	public int channelId;
	public short channelKind;
	public short channelLevel;
	public String cover;
	public String description;
	public String name;
	public String tid;
	public short state;
	public Date startTime;
	public Date endTime;
	public String detail;
	public String title;
	public int rid;
	public String thumb;

}
