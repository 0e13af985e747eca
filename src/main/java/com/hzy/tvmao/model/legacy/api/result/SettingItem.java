/*
 * Mutable bean for one settings entry, read and written through getters and setters; level can be
 * set but has no getter.
 */
package com.hzy.tvmao.model.legacy.api.result;

import java.util.List;

public class SettingItem {

	private int id;// 记录的ID

	private String name;
	/**
	 * tags starts as null, so getTags returns null until setTags is called.
	 */
	private List<String> tags;
	private boolean enabled;
	private int level;
	private String desc;
	private String icon;
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}
}
