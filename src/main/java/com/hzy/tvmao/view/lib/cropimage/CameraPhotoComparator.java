/*
 * Sorts the camera album's photos newest first, so its first photo gives the cover, id and album
 * date.
 */
package com.hzy.tvmao.view.lib.cropimage;

import java.util.Comparator;

class CameraPhotoComparator implements Comparator
{
	final AlbumLoader loader;

	CameraPhotoComparator(AlbumLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public int compare(Object lhs, Object rhs)
	{
		return compareByDateDesc((Photo) lhs, (Photo) rhs);
	}

	public int compareByDateDesc(Photo p1, Photo p2)
	{
		// The later date sorts ahead; dates 4 and 8 return 1 here, putting 8 first, and equal
		// dates return 0.
		return (p1.getDate() < p2.getDate() ? 1 : (p1.getDate() == p2.getDate() ? 0 : -1));
	}
}
