/*
 * Loads one day's programme guide for the channel shown in EpgChannelActivity off the UI thread
 * and fills the list on the currently checked page. onPreExecute grabs that page's list and
 * progress bar and shows the bar, and doInBackground fetches through ApiClient2. onPostExecute
 * reports request errors, hides the bar and binds an EpgAdapter. The activity's channel fields are
 * read as request input, and its epg field is set when data arrives.
 */
package com.hzy.tvmao.view.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.view.adapter.EpgAdapter;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.gionee.R;

class EpgChannelLoadTask extends AsyncTask<Void, Void, ChannelEpg> {
	private View pageView;
	/**
	 * Days away from today, passed straight to the guide request; set by the constructor.
	 */
	private int dayOffset = 0;
	/** 节目单列表 */
	private ListView epgList;
	/** 加载指示框 */
	private View progressBar;
	/** 方法返回的结果 */
	ApiResult<ChannelEpg> epgRequest;

	final EpgChannelActivity activity;
	
	public EpgChannelLoadTask(EpgChannelActivity activity, int dayOffset) {
		this.activity = activity;
		this.dayOffset = dayOffset;
	}

	@Override
	protected ChannelEpg doInBackground(Void... params) {
	    return fetchEpg();
	}

	@Override
	protected void onPostExecute(ChannelEpg result) {
		showEpg(result);
	}

	@Override
	protected void onPreExecute() {
	    // Views are looked up on the main thread before the fetch starts, so the page filled is
	    // the one checked at start even if the user switches tabs meanwhile.
	    pageView = activity.getPage(activity.checkedIndex);
		epgList = (ListView) pageView
		.findViewById(R.id.adapter_epg_channel_datalist);
		
		progressBar = pageView
		.findViewById(R.id.adapter_epg_channel_progressbar);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	/**
	 * 获取节目单
	 */
	protected ChannelEpg fetchEpg(Void... params) {
		// 获取数据
		epgRequest = ApiClient2.getChannelEpg(activity.channelId,
				activity.countryCode, dayOffset, activity.isHd);

		// A null result tells showEpg to skip binding while still hiding the progress bar.
		return epgRequest.data != null ? epgRequest.data : null;
	}

	/**
	 * 展示节目单数据
	 * 
	 * @param channelEpg
	 *            节目单数据
	 */
	protected void showEpg(ChannelEpg channelEpg) {
		// The request is only null if the fetch never assigned it; otherwise handleError gets the
		// chance to report a failure before the list is shown.
		if (epgRequest != null) {
			epgRequest.handleError(activity);
		}

		progressBar.setVisibility(View.GONE);
		// The list is made visible even when no data came back, so an empty page replaces the
		// spinner.
		epgList.setVisibility(View.VISIBLE);

		if (channelEpg != null) {
			activity.epg = channelEpg;
			// 准备数据
			final String[] dateParts = channelEpg.date.split(" ");
			activity.loadMoreChannels();

			// 设置当前日期下的节目单列表
			EpgAdapter epgAdapter = new EpgAdapter(activity,
					channelEpg, dateParts[0], activity.dateStr,
					activity.channelNum, Short.parseShort(activity.isHd),
					activity.channelId, activity.countryCode,
					activity.channelName);
			epgList.setAdapter(epgAdapter);
			epgAdapter.refreshPlayingIndex();
			
			int iPlayIndex = epgAdapter.getPlayingIndex();
			
			// Scrolls to the playing programme only when its index is above 2: index 5 jumps to
			// row 5, while index 2 leaves the list at the top.
			if ( iPlayIndex > 2 ) {
			    epgList.setSelection(iPlayIndex);
			}
		}
	}
}
