/*
 * Orders albums newest first by their date, for sorting the album list.
 */
package com.hzy.tvmao.view.lib.cropimage;

import java.util.Comparator;

class AlbumDateComparator implements Comparator
{
	final AlbumLoader loader;

	AlbumDateComparator(AlbumLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public int compare(Object lhs, Object rhs)
	{
		return compareByDateDesc((Album) lhs, (Album) rhs);
	}

	public int compareByDateDesc(Album ab1, Album ab2)
	{
		// A smaller first date returns 1, so the later date sorts ahead; dates 5 and 9 give 1,
		// putting 9 first.
		return (ab1.getDate() < ab2.getDate() ? 1 : (ab1.getDate() == ab2.getDate() ? 0 : -1));
	}
}
