/*
 * Screen showing the photos of one album in a grid, where tapping a photo starts cropping it.
 * initData builds a new AlbumLoader, which queries the image store again. It then picks the album
 * at the position passed by the album screen, or the first album when no bundle was passed. The
 * screen finishes when the close-picker notification arrives.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.app.ActionBar;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.seldeno.app.gionee.R;

/**
 * 显示系统的相册图片
 */
public class ShowPhotoActivity extends BaseActivity
{
	private GridView photoGrid;

	private AlbumLoader loader;

	/** 相册 */
	Album album = new Album();

	/** 相册标题 */
	private TextView titleView;

	private Bundle extras = null;

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photo);
	}

	/**
	 * 初始化
	 */
	@Override
	public void initView()
	{
		// 注册
		NotificationCenter.getInstance().register(this, NotificationType.CLOSE_PHOTO_PICKER);

		photoGrid = (GridView) findViewById(R.id.show_photo_grid);
		titleView = (TextView) findViewById(R.id.show_photo_title);

		ActionBar actionBar = this.getActionBar();
		actionBar.setIcon(null);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle(TmApp.getContext().getResources().getString(R.string.text_showphoto_select));

		ImageDisplayer.getInstance().bindScrollListener(photoGrid);
	}

	@Override
	public void initListener()
	{

	}

	/**
	 * 获取数据
	 */
	@Override
	public void initData()
	{
		loader = new AlbumLoader();

		// The "aibum" bundle carries the tapped row position, and that index relies on the new
		// query giving the same album order the album screen showed.
		extras = getIntent().getBundleExtra("aibum");
		if (extras != null)
		{

			int position = extras.getInt("position");
			album = loader.getAlbums().get(position);
		}
		else
		{
			// With no bundle the first album, the recent photos, is shown; if the store holds no
			// images the list is empty and get(0) throws IndexOutOfBoundsException.
			album = loader.getAlbums().get(0);
		}
		titleView.setText(album.getName());

		// PhotoAdapter reads album on each call, so album must be set before the adapter is
		// attached.
		photoGrid.setAdapter(new PhotoAdapter(this));
	}

	/**
	 * 处理接收的通知
	 */
	@Override
	public void onNotification(NotificationEvent event)
	{
		// Only CLOSE_PHOTO_PICKER closes this screen, since CLOSE_ALBUM is not registered here.
		if (event != null && event.type == NotificationType.CLOSE_PHOTO_PICKER)
		{
			finish();
		}
	}
}
