package com.hzy.tvmao.view.lib.cropimage;

import java.io.Serializable;

/**
 * A photo of the system album: media id, file path and date taken.
 */
public class Photo implements Serializable
{
	private int id;

	private String path;

	private long date;

	public Photo(int id, String path, long date)
	{
		this.id = id;
		this.path = path;
		this.date = date;
	}

	public int getId()
	{
		return id;
	}

	public String getPath()
	{
		return path;
	}

	public long getDate()
	{
		return date;
	}
}
