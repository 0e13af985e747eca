/*
 * Orders the recent-photos list newest first, before AlbumLoader keeps only its first 30.
 */
package com.hzy.tvmao.view.lib.cropimage;

import java.util.Comparator;

class LatelyPhotoComparator implements Comparator
{
	final AlbumLoader loader;

	LatelyPhotoComparator(AlbumLoader loader)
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
		// Equal dates give 0; otherwise the later date sorts ahead.
		return (p1.getDate() < p2.getDate() ? 1 : (p1.getDate() == p2.getDate() ? 0 : -1));
	}

}
