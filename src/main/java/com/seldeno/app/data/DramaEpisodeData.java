/*
 * One episode synopsis, held as a single text field, content.
 */
package com.seldeno.app.data;

/**
 * 分集剧情
 */
public class DramaEpisodeData implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public String content;
}
