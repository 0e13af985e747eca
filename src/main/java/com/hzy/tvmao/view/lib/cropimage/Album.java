/*
 * Holds one album for the picker: name, newest date, photo count, cover path, bucket id, cover
 * photo id and its photos. AlbumLoader fills it through the setters, and the adapters read it
 * back. The photo list starts empty, so the loader can add to it directly.
 */
package com.hzy.tvmao.view.lib.cropimage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Album implements Serializable
{
	/** 相册的名称 */
	private String name;

	/** 相册最新一张照片的日期 */
	private long date;

	/** 相册的照片数 */
	private String count;

	/** 相册封面图片的路径，用于在相册列表中显示 */
	private String coverPath;

	/** 记录相册的id */
	private String bucketId;

	/** 记录封面照片的id */
	private int id;

	/** 相册里的照片，用于点击相应的相册来显示里面照片的列表 */
	private List<Photo> photos = new ArrayList<Photo>();

	public String getName()
	{
		return name;
	}

	public void setName(String n)
	{
		name = n;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long d)
	{
		date = d;
	}

	/**
	 * The count is a decimal string, so code that adds a photo parses it, adds one and writes it
	 * back as text.
	 */
	public String getCount()
	{
		return count;
	}

	public void setCount(String c)
	{
		count = c;
	}

	public void setId(int i)
	{
		id = i;
	}

	public String getCoverPath()
	{
		return coverPath;
	}

	public void setCoverPath(String cover)
	{
		coverPath = cover;
	}

	public List<Photo> getPhotos()
	{
		return photos;
	}

	public void setPhotos(List<Photo> p)
	{
		photos = p;
	}

	public void setBucketId(String b)
	{
		bucketId = b;
	}
}
