/*
 * Base for a remote-control screen. The constructor stores the title, callback and context, then
 * builds the content view. It inflates the layout id a subclass returns and runs that subclass's
 * init hooks. Callers then read the built view, title and context through the getters.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.callback.ModuleCallback;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ui.DensityUtils;

/**
 *远程遥控器显示的抽象
 */

public abstract class AbstractRemoteView implements ModuleCallback {

	private View contentView; // 当前界面视图
	private String title; // 当前界面标题

	/**
	 * 回调接口
	 */
	protected RemoteCallback callback;
	/**
	 * 上下文环境
	 */
	protected Context context;

	public AbstractRemoteView(Context context, RemoteCallback callback, String title) {
		this.title = title;
		this.callback = callback;
		this.context = context;
		// This runs from the base constructor, so subclass initViews, onUpdate and initData
		// execute before any subclass field initializer or constructor body. Subclass fields they
		// set must not carry initializers, or those would overwrite them.
		setupContentView();
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void initData() {

	}

	public void setupContentView() {
		// A non-positive id skips every hook and leaves a blank TextView as the content.
		if (getLayoutId() > 0) {
			contentView = DensityUtils.inflate(getLayoutId(), TmApp.getAppContext());
			initViews();
			onUpdate();
			initData();
		} else {
			contentView = new TextView(TmApp.getAppContext());
			AppLog.error("Error: onSetContentView returns error layout!");
		}
	}

	/**
	 * 父类查找子view方法
	 */
	public View findChildView(int id) {
		return contentView != null ? contentView.findViewById(id) : null;
	}

	/**
	 * 加载数据
	 */
	public abstract void loadData();

	/**
	 * 初始化视图View
	 */
	@Override
	public abstract void initViews();

	/**
	 * 获取界面的布局ID
	 *
	 * @return layout id
	 */
	public abstract int getLayoutId();

	/**
	 * 设置点击等事件的监听器
	 */
	public abstract void bindListeners();

	public void onViewReady() {
	}

	/**
	 * 重新加载数据
	 */
	public void onRefresh() {
	}

	public View getContentView() {
		return contentView;
	}

	public String getTitle() {
		return title;
	}

	public Context getContext() {
		return context;
	}
}
