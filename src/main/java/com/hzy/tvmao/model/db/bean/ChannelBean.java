/*
 * Holds one channel of a device's lineup for the database mapping. number and name live only in
 * memory, while their encoded bytes go into columns. Call encode before saving and decode after
 * loading, because the @Transient fields are not stored; both directions go through StreamHelper.
 */
package com.hzy.tvmao.model.db.bean;

import com.c.a.c.a.Column;
import com.c.a.c.a.Table;
import com.c.a.c.a.Transient;
import com.hzy.tvmao.model.legacy.api.StreamHelper;

import java.io.Serializable;

/**
 * 频道（lineup 表的一行）。number 和 name 以编码形式存在 enc_num、enc_name 列中：
 * 存之前调用 encode()，读出之后调用 decode()。
 */
@Table(name = "lineup")
public class ChannelBean implements Comparable<ChannelBean>, Serializable {
	private static final long serialVersionUID = 1L;
	@Column(column = "device_id")
	public int deviceId;
	public int lineupId;
	@Column(column = "channel_id")
	public int channelId;
	/** 国家/来源代码 */
	public String ctrid = "";
	/** 是否高清：1 高清，0 标清 */
	public short hd;
	/** 频道类型 */
	public short type;
	/** 1 付费 */
	public short fee;
	/** 1 隐藏 */
	public int hidden;
	public int state;
	public int order;
	public String logo;
	/** 频道的键 key().toString()，encode() 时写入 */
	public String channelKey;
	public int flag;

	@Transient
	public int number;
	@Transient
	public String name;
	@Column(column = "enc_num")
	public byte[] encNum;
	@Column(column = "enc_name")
	public byte[] encName;

	/** 服务器不提供，始终为默认值 */
	@Transient
	public short level;
	@Transient
	public String cover;
	@Transient
	public String description;

	/**
	 * Builds a new key on each call from channelId, ctrid and hd, so two beans with those three
	 * fields equal give equal keys.
	 */
	public ChannelKey key() {
		return new ChannelKey(channelId, ctrid, hd);
	}

	/**
	 * 存之前调用：编码台号和名称，并记下频道的键（频道列表编辑时按它找同一个频道）
	 */
	public void encode() {
		// Example: channel 12 with ctrid "bj" and hd 1 stores channelKey "12|bj|1".
		channelKey = key().toString();
		// The number is stored as its decimal text, which decode parses back.
		encNum = StreamHelper.encode(String.valueOf(number));
		encName = StreamHelper.encode(name);
	}

	public void decode() {
		String num = StreamHelper.decode(encNum);
		// A null decode leaves number as it was; text that is not an integer sets it to 0.
		if (num != null) {
			try {
				number = Integer.parseInt(num);
			} catch (NumberFormatException e) {
				number = 0;
			}
		}
		name = StreamHelper.decode(encName);
	}

	/**
	 * 按台号排序
	 */
	@Override
	public int compareTo(ChannelBean another) {
		// Uses comparisons instead of number - another.number, which could overflow for extreme
		// values; equal numbers give 0 whatever the names are.
		return number < another.number ? -1 : (number == another.number ? 0 : 1);
	}
}
