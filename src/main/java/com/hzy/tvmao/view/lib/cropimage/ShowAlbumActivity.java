/*
 * Screen listing the device's photo albums. initView finds the ListView, sets the title and binds
 * the image loader to scrolling. initListener sets the tap handler, and initData loads albums
 * through AlbumLoader and attaches AlbumAdapter. Both of those use the list view found in
 * initView, so it must run before them. The screen finishes on either the close-picker or the
 * close-album notification.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.app.ActionBar;
import android.os.Bundle;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.view.activity.BaseActivity;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示系统的相册
 * 
 */
public class ShowAlbumActivity extends BaseActivity
{
	private ListView albumList;

	private AlbumLoader loader;

	/** 相册数据 */
	List<Album> aibums = new ArrayList<Album>();

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_show_aibum);
	}

	/**
	 * 初始化
	 */
	@Override
	public void initView()
	{
		// Either notification finishes this screen; see onNotification.
		NotificationCenter.getInstance().register(this, NotificationType.CLOSE_PHOTO_PICKER);
		NotificationCenter.getInstance().register(this, NotificationType.CLOSE_ALBUM);

		// 相册列表
		albumList = (ListView) findViewById(R.id.show_aibum_list);

		ActionBar actionBar = this.getActionBar();
		actionBar.setIcon(null);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setTitle(TmApp.getContext().getResources().getString(R.string.content_text_album));

		ImageDisplayer.getInstance().bindScrollListener(albumList);
	}

	/**
	 * 初始化监听事件
	 */
	@Override
	public void initListener()
	{
		albumList.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData()
	{
		loader = new AlbumLoader();
		// The adapter reads aibums on every call, so the list must be assigned before the adapter
		// is set.
		aibums = loader.getAlbums();

		// 初始化数据
		albumList.setAdapter(new AlbumAdapter(this));
	}

	/**
	 * 处理接收的通知
	 */
	@Override
	public void onNotification(NotificationEvent event)
	{
		// A null event or any other type is ignored.
		if (event != null && event.type == NotificationType.CLOSE_PHOTO_PICKER)
		{
			finish();
		}
		else if (event != null && event.type == NotificationType.CLOSE_ALBUM)
		{
			finish();
		}
	}
}
