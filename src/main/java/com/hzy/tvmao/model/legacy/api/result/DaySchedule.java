/*
 * Collects the ChannelSchedule entries for one date; getChannels returns the live list, and
 * callers fill it directly.
 */
package com.hzy.tvmao.model.legacy.api.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class DaySchedule implements Serializable {
	private Date date;
	private ArrayList<ChannelSchedule> channels = new ArrayList<ChannelSchedule>();

	public DaySchedule(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	public ArrayList<ChannelSchedule> getChannels() {
		return channels;
	}
}
