// Stand-in for the obfuscated library com.c.a (an xUtils-style ORM and image loader): its
// BitmapUtils. a(view, uri) shows the loading drawable, then decodes the image from a file path,
// a file:/content: URI or an http(s) URL on a background thread into the ImageView (the failure
// drawable when that fails, e.g. offline). Decoded bitmaps are kept in a small memory cache.
package com.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images into ImageViews. a(view, uri) shows a cached bitmap at once; otherwise it queues a
 * decode on two daemon threads, which wait while a(true) has paused them. The result is posted to
 * the main thread and applied only if the view's tag still holds that uri, so a reused list row
 * never shows an older image. At most the 40 most recently used bitmaps stay in memory.
 */
public class a_2 {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "image-loader");
			t.setDaemon(true);
			return t;
		}
	});
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > 40;
		}
	};
	private Drawable loadingDrawable;
	private Drawable failedDrawable;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;
	private volatile boolean paused;

	public a_2(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** configDefaultAutoRotation: nothing to do here */
	public a_2 b() {
		return this;
	}

	/** configDefaultBitmapConfig */
	public a_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	/** configDefaultLoadingImage */
	public a_2 a(Drawable drawable) {
		loadingDrawable = drawable;
		return this;
	}

	/** configDefaultLoadFailedImage */
	public a_2 b(Drawable drawable) {
		failedDrawable = drawable;
		return this;
	}

	/** display(view, uri) */
	public void a(final ImageView view, final String uri) {
		if (view == null) {
			return;
		}
		view.setTag(uri);
		Bitmap cached;
		synchronized (cache) {
			cached = uri == null ? null : cache.get(uri);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageDrawable(loadingDrawable);
		if (uri == null || uri.length() == 0) {
			view.setImageDrawable(failedDrawable);
			return;
		}
		final Drawable failed = failedDrawable;
		final Bitmap.Config cfg = config;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				while (paused) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
				final Bitmap bitmap = load(uri, cfg);
				if (bitmap != null) {
					synchronized (cache) {
						cache.put(uri, bitmap);
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(view.getTag())) {
							return;
						}
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else {
							view.setImageDrawable(failed);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String uri, Bitmap.Config cfg) {
		InputStream in = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = cfg;
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(15000);
				in = conn.getInputStream();
			} else if (uri.startsWith("file:") || uri.startsWith("content:") || uri.startsWith("android.resource:")) {
				in = context.getContentResolver().openInputStream(Uri.parse(uri));
			} else {
				return BitmapFactory.decodeFile(uri, opts);
			}
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (Throwable e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/** clearCache(uri) */
	public void a(String uri) {
		synchronized (cache) {
			cache.remove(uri);
		}
	}

	/** clearCache() */
	public void a() {
		synchronized (cache) {
			cache.clear();
		}
	}

	/** pauseTasks / resumeTasks, used while a list scrolls */
	public void a(boolean pause) {
		paused = pause;
	}
}
