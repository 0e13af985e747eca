/*
 * Keeps one lazily created wrapper around an image-loading object built from the application
 * context, and forwards display, scroll-listener and cache calls to it. Each displayImage overload
 * resolves its drawables and ends in the Drawable overload. That overload passes both drawables to
 * the shared loader before the view and uri, so what it passes stays on the loader until the next
 * display call.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

/**
 * 图片加载器
 * 
 * 
 */
public class ImageDisplayer {

	private static ImageDisplayer instance;

	private com.c.a.a_2 imageLoader;

	private Drawable defaultDrawable;

	private Drawable errorDrawable;

	private Context context;

	private ImageDisplayer(Context context) {
		// imageLoader is always null in a fresh instance, so this block runs on every
		// construction; getInstance normally makes that happen once.
		if (imageLoader == null) {
			this.context = context;
			imageLoader = new com.c.a.a_2(context);
			imageLoader.b();
			defaultDrawable = context.getResources().getDrawable(
					R.drawable.app_default_bitmap);
			errorDrawable = context.getResources().getDrawable(
					R.drawable.app_default_bitmap);
			imageLoader.a(Bitmap.Config.RGB_565);
		}
	}

	public static ImageDisplayer getInstance() {
		if (instance == null) {
			instance = new ImageDisplayer(TmApp.getAppContext());
		}
		return instance;
	}

	/**
	 * 设置一个滚动监听器
	 * @param view
	 */
	public void bindScrollListener(AbsListView view) {
		view.setOnScrollListener(new com.c.a.a.f(imageLoader, false, true));
	}

	/**
	 * 显示图片
	 * @param view
	 * @param uri
	 * @param resId
	 */
	public void displayImage(ImageView view, String uri, int resId) {
		// The same resource serves as both the default and the error drawable here.
		displayImage(view, uri, context.getResources().getDrawable(resId),
				context.getResources().getDrawable(resId));
	}

	public void displayImage(ImageView view, String uri, int errorResId,
			int defaultResId) {
		// defaultResId's drawable is passed first and errorResId's second, matching the Drawable
		// overload's parameter order even though this method's parameters are listed the other way
		// round.
		displayImage(view, uri, context.getResources().getDrawable(defaultResId),
				context.getResources().getDrawable(errorResId));
	}

	public void displayImage(ImageView view, String uri, Drawable defaultDrawable, Drawable errorDrawable) {
		imageLoader.a(defaultDrawable);
		imageLoader.b(errorDrawable);
		imageLoader.a(view, uri);
	}

	/**
	 * 移除指定ｕｒｉ的缓存
	 * @param uri
	 */
	public void removeCache(String uri) {
		imageLoader.a(uri);
	}

	/**
	 * 清空缓存 
	 */
	public void clearCache() {
		imageLoader.a();
	}
}
