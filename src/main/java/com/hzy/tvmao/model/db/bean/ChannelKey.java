/*
 * Identifies a channel by id, type text and kind; equals, hashCode and toString are all built from
 * those three fields.
 */
package com.hzy.tvmao.model.db.bean;

/**
 * 频道的键：频道 id、国家/来源代码、是否高清。按值比较，可作为 Map 的键。
 */
public class ChannelKey {
	public int channelId;
	public String channelType;
	public int channelKind;

	public ChannelKey() {
	}

	public ChannelKey(int channelId, String channelType, int channelKind) {
		this.channelId = channelId;
		this.channelType = channelType;
		this.channelKind = channelKind;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ChannelKey)) {
			return false;
		}
		ChannelKey k = (ChannelKey) o;
		// channelType is compared null-safely, so two keys with null types and equal numbers are
		// equal.
		return channelId == k.channelId && channelKind == k.channelKind
				&& (channelType == null ? k.channelType == null : channelType.equals(k.channelType));
	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, so equal keys hash alike. The fields are
		// public, so changing one after the key is put in a Map makes the entry unreachable.
		return (channelId * 31 + channelKind) * 31 + (channelType == null ? 0 : channelType.hashCode());
	}

	@Override
	public String toString() {
		// Yields "id|type|kind", for example "12|bj|1", or "12|null|1" when the type is null.
		return channelId + "|" + channelType + "|" + channelKind;
	}
}
