// Stand-in for the obfuscated library com.c.a (an xUtils-style image loader): its
// PauseOnScrollListener, which pauses image loading while a list scrolls or flings.
package com.c.a.a;

import android.widget.AbsListView;

import com.c.a.a_2;

public class f implements AbsListView.OnScrollListener {
	private final a_2 loader;
	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;

	public f(a_2 loader, boolean pauseOnScroll, boolean pauseOnFling) {
		this.loader = loader;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			loader.a(false);
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			loader.a(pauseOnScroll);
			break;
		case SCROLL_STATE_FLING:
			loader.a(pauseOnFling);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
