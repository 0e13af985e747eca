/*
 * Carries one programme reminder between components as a Parcelable and tells whether two
 * reminders belong to the same programme. writeToParcel and CREATOR move the eleven fields in one
 * fixed order, so a field added to one must be added to the other at the same place.
 */
package com.hzy.tvmao.model.db.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 节目提醒（alarm 表的一行）。startTime、endTime 为毫秒数的字符串。
 */
public class Alarm implements Parcelable {
	public int id;
	public int channelId;
	/** 节目内容 id */
	public String resId;
	/** 节目类型 id */
	public int typeId;
	/** 日历事件 id */
	public String eventId;
	/** 节目名称，存在 sn 列 */
	public String name;
	/** 频道名称，存在 cname 列 */
	public String channelName;
	public String thumb;
	/** 是否高清，存在 isHd 列 */
	public int channelKind;
	public String startTime;
	public String endTime;

	public Alarm() {
	}

	/**
	 * 同一节目：resId 相同；没有 resId 时比较名称
	 */
	public boolean isSameGroup(Alarm other) {
		if (other == null) {
			return false;
		}
		// Once either side has a resId, both resId and typeId must match: resId "a" against null
		// is no match even when the names are equal. Names decide only when both resIds are null
		// or empty.
		if (!TextUtils.isEmpty(resId) || !TextUtils.isEmpty(other.resId)) {
			return TextUtils.equals(resId, other.resId) && typeId == other.typeId;
		}
		return TextUtils.equals(name, other.name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel carries no field names, so this order must match createFromParcel field for
		// field; a swapped pair would be read into the wrong fields.
		dest.writeInt(id);
		dest.writeInt(channelId);
		dest.writeString(resId);
		dest.writeInt(typeId);
		dest.writeString(eventId);
		dest.writeString(name);
		dest.writeString(channelName);
		dest.writeString(thumb);
		dest.writeInt(channelKind);
		dest.writeString(startTime);
		dest.writeString(endTime);
	}

	public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
		@Override
		public Alarm createFromParcel(Parcel in) {
			// Reads in exactly the order writeToParcel wrote, starting from a bean whose fields
			// all hold their defaults.
			Alarm a = new Alarm();
			a.id = in.readInt();
			a.channelId = in.readInt();
			a.resId = in.readString();
			a.typeId = in.readInt();
			a.eventId = in.readString();
			a.name = in.readString();
			a.channelName = in.readString();
			a.thumb = in.readString();
			a.channelKind = in.readInt();
			a.startTime = in.readString();
			a.endTime = in.readString();
			return a;
		}

		@Override
		public Alarm[] newArray(int size) {
			return new Alarm[size];
		}
	};
}
