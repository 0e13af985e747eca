/*
 * Queries the external image store once and groups each image row into albums by bucket id,
 * building the list the album and photo screens show. The result is cached in albums after the
 * first getAlbums call. The list starts with a recent-photos album of at most 30 newest images.
 * Next comes the camera album when a bucket name matched, then the other albums newest first. Each
 * album's photos are sorted newest first so the first photo supplies its cover, id and date.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumLoader
{
	/** 将要加载的相册列表 */
	public List<Album> albums;

	/**
	 * Rows are read by index, so _ID, BUCKET_ID, BUCKET_DISPLAY_NAME and DATE_MODIFIED must stay
	 * at positions 3 to 6.
	 */
	private static final String[] PROJECTION = new String[]
	{ Media.DISPLAY_NAME, Media.DATA, Media.LONGITUDE, Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME,
			Media.DATE_MODIFIED };

	/**
	 * 加载相册列表数据，提供给外部使用
	 */
	public List<Album> getAlbums()
	{
		// Loads on the first call and returns the same list afterwards; an empty result is cached
		// too, since it is a non-null list.
		if (albums == null)
		{
			albums = loadAlbums();
		}

		return albums;
	}

	/***
	 * 加载显示的相册列表
	 */
	private List<Album> loadAlbums()
	{
		List<Album> albumList = new ArrayList<Album>();

		// 拿到contentResolver
		Cursor cursor = Media.query(TmApp.getContext().getContentResolver(), Media.EXTERNAL_CONTENT_URI, PROJECTION);

		// 存储相册的关系，用于点击相应的相册来显示里面照片的列表
		Map<String, Album> albumMap = new HashMap<String, Album>();
		Album lately = null;
		// Holds the camera album's bucket id, with "-1" meaning none was found; if several buckets
		// match, the last matching row's bucket wins.
		String camera = "-1";
		try
		{
		while (cursor.moveToNext())
		{// 一行一行的读取
			String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
			// Columns 3 to 6 follow the PROJECTION order; id and date arrive as strings and are
			// parsed for each row, so a non-numeric value throws.
			String id = cursor.getString(3);
			String bucketId = cursor.getString(4);
			String bucketName = cursor.getString(5);
			String date = cursor.getString(6);
			// A bucket counts as the camera album when its name contains "Camera" or the app's
			// camera name string.
			if (bucketName.contains("Camera") || bucketName.contains(TmApp.getContext().getResources().getString(R.string.text_photoutil_mycamera)))
			{// 检查相机路径
				camera = bucketId;
			}

			// The recent album takes every row here and is cut to 30 only after sorting.
			if (lately == null)
			{// 最近照片
				lately = new Album();
				lately.setName(TmApp.getContext().getResources().getString(R.string.text_photoutil_lately_photo));
				lately.setCount("1");
				lately.getPhotos().add(new Photo(Integer.valueOf(id), path, Long.parseLong(date)));
				lately.setId(Integer.parseInt(id));
				lately.setCoverPath(path);
			}
			else
			{
				lately.setCount(String.valueOf(Integer.parseInt(lately.getCount()) + 1));
				lately.getPhotos().add(new Photo(Integer.valueOf(id), path, Long.parseLong(date)));
			}

			if (!albumMap.containsKey(bucketId))
			{
				Album album = new Album();
				album.setName(bucketName);
				album.setId(Integer.parseInt(id));
				album.setCount("1");
				album.getPhotos().add(new Photo(Integer.valueOf(id), path, Long.parseLong(date)));
				album.setBucketId(bucketId);
				albumMap.put(bucketId, album);
				album.setCoverPath(path);
			}
			else
			{
				Album album = albumMap.get(bucketId);
				album.setCount(String.valueOf(Integer.parseInt(album.getCount()) + 1));
				album.getPhotos().add(new Photo(Integer.valueOf(id), path, Long.parseLong(date)));
				// The cover set here follows the last row read, but it is replaced by the newest
				// photo after sorting below.
				album.setCoverPath(path);
			}
		}
		}
		finally
		{
			// Closing in finally releases the cursor even when parsing a row throws.
			cursor.close();
		}

		// With no rows there is no recent album, so the caller gets an empty list with no camera
		// or bucket albums.
		if (lately == null)
		{// 没有照片时返回空列表
			return albumList;
		}

		// 按时间降序排
		Collections.sort(lately.getPhotos(), new LatelyPhotoComparator(this));
		// Copies the first 30 into a new list instead of keeping the subList view, which would
		// still refer to the full list; 45 images leave 30, and the count becomes "30".
		if (lately.getPhotos().size() > 30)
		{// 超过30张只显示前30张
			List<Photo> latelys = new ArrayList<Photo>();
			latelys.addAll(lately.getPhotos().subList(0, 30));
			lately.setPhotos(latelys);
			// After sorting, the newest photo gives the cover and id, and the count is recomputed
			// from the list size.
			lately.setId(lately.getPhotos().get(0).getId());
			lately.setCoverPath(lately.getPhotos().get(0).getPath());
			lately.setCount(String.valueOf(lately.getPhotos().size()));

			albumList.add(lately);
		}
		else
		{
			lately.setId(lately.getPhotos().get(0).getId());
			lately.setCoverPath(lately.getPhotos().get(0).getPath());
			lately.setCount(String.valueOf(lately.getPhotos().size()));
			albumList.add(lately);
		}

		// The camera album is taken out of the map so it sits right after the recent album and is
		// not listed a second time.
		if (!camera.equals("-1"))
		{// 找到了相机相册
			Album album = albumMap.get(camera);
			// 降序排列
			Collections.sort(album.getPhotos(), new CameraPhotoComparator(this));
			album.setId(album.getPhotos().get(0).getId());
			album.setCoverPath(album.getPhotos().get(0).getPath());
			album.setDate(album.getPhotos().get(0).getDate());

			albumList.add(album);
			albumMap.remove(camera);
		}
		List<Album> maps = new ArrayList<Album>();
		for (String t : albumMap.keySet())
		{// 遍历相册关系
			Album album = albumMap.get(t);// 拿到每个相册对象
			// 降序排列
			Collections.sort(album.getPhotos(), new AlbumPhotoComparator(this));

			// Each album in the map was created with its first photo, so the list is never empty
			// and get(0) cannot fail.
			album.setId(album.getPhotos().get(0).getId());
			album.setCoverPath(album.getPhotos().get(0).getPath());
			album.setDate(album.getPhotos().get(0).getDate());

			maps.add(album);
		}

		// 按时间降序排
		Collections.sort(maps, new AlbumDateComparator(this));
		albumList.addAll(maps);
		return albumList;
	}
}
