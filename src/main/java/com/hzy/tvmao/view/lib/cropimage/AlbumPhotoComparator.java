/*
 * Sorts the photos of one album newest first by date, so the first photo becomes the album's
 * cover.
 */
package com.hzy.tvmao.view.lib.cropimage;

import java.util.Comparator;

class AlbumPhotoComparator implements Comparator
{
	final AlbumLoader loader;

	AlbumPhotoComparator(AlbumLoader loader)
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
		// An older p1 returns 1; dates 3 and 7 give 1, so the photo dated 7 comes first, and equal
		// dates give 0.
		return (p1.getDate() < p2.getDate() ? 1 : (p1.getDate() == p2.getDate() ? 0 : -1));
	}
}
