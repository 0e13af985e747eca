/*
 * One key/value text pair, used as a detail line in EpgGroup.items.
 */
package com.hzy.tvmao.model.legacy.api.result;

public class TextPair {
	public String key;
	public String value;
}
