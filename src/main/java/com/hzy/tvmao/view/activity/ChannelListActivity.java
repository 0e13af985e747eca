/*
 * Shows the current device's channel list in a pull-to-refresh list and rebuilds that list from
 * LineupManager every time the activity resumes. onResume calls loadMoreChannels, which replaces
 * channels, moves the leading number-0 entries to the end, mirrors the result into channelsCopy
 * and passes the list to ImageFetcher with a ChannelListResponseListener. Refresh, touch,
 * search-click, clear and text-change handling go to separate listener classes, each built with
 * this activity. An options item with id 222 opens ChannelListEditorActivityV2.
 */
package com.hzy.tvmao.view.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义频道列表
 * 
 */
public class ChannelListActivity extends BaseActivity implements
		View.OnClickListener {

	View progressFrame;

	private ListView listView;
	PullToRefreshListView pullToRefreshListView;

	EditText searchEditText;
	View searchClearButton;

	/**
	 * Reassigned on every load, so any reference taken before a reload keeps pointing at the old
	 * list.
	 */
	List<ChannelBean> channels = new ArrayList<ChannelBean>();

	/**
	 * Cleared and refilled rather than replaced, so the same list instance lasts for the
	 * activity's life and holds the same order as channels after each load.
	 */
	List<ChannelBean> channelsCopy = new ArrayList<ChannelBean>();

	ChannelListAdapter adapter = new ChannelListAdapter(this);

	HashMap<String, PlayingProgramData.PairPlayingProgram> playingPrograms = new HashMap<String, PlayingProgramData.PairPlayingProgram>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channellist);
	}

	@Override
	public void initView() {
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setIcon(null);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setTitle(TmApp.getInstance().getResources()
					.getString(R.string.text_c_list_pdan));
		}
		progressFrame = findViewById(R.id.frame_progress);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.channellist_lv);
		listView = pullToRefreshListView.getRefreshableView();
		searchEditText = (EditText) findViewById(R.id.channellist_search_et);
		searchClearButton = findViewById(R.id.channellist_search_clear_button);
		// The pull-to-refresh view shows this view in place of the list while the adapter has no
		// rows.
		pullToRefreshListView.setEmptyView(findViewById(R.id.channellist_emptyview));
		pullToRefreshListView.setAdapter(adapter);
		// Only pulling down from the top of the list starts a refresh.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		PtrUtil.setupPullToRefresh(pullToRefreshListView);
	}

	@Override
	public void initListeners() {
		pullToRefreshListView
				.setOnRefreshListener(new ChannelRefreshListener(this));
		listView.setOnTouchListener(new ChannelTouchListener(this));
		searchEditText.setOnClickListener(new ChannelFocusListener(this));
		searchClearButton.setOnClickListener(new ChannelClearListener(this));
		searchEditText.addTextChangedListener(new ChannelSearchWatcher(this));
	}

	@Override
	public void loadData() {

	}

	@Override
	protected void onResume() {
		// Loading here rather than in loadData means the list is rebuilt each time the user comes
		// back, for example after leaving the editor screen.
		loadMoreChannels();
		super.onResume();
	}

	final void loadMoreChannels() {
		// The result can be null; in that case channels becomes null, and channelsCopy and the
		// image fetch stay as they were from the previous load.
		channels = LineupManager
				.getInstance()
				.getChannelList(LineupManager.getInstance().getDeviceId(),
						false);
		if (channels != null) {
			moveUnpinnedToEnd();
			channelsCopy.clear();
			channelsCopy.addAll(channels);
			new ImageFetcher().load(channels,
					new ChannelListResponseListener(this));
		}
	}

	/**
	 * Collects the run of leading entries whose number is 0, stopping at the first non-zero
	 * number, and then appends them after the rest. Example: numbers [0,0,5,0,7] give [5,0,7,0,0];
	 * the 0 after 5 stays in place because the scan has already stopped. removeAll drops every
	 * element equal to a collected one.
	 */
	private void moveUnpinnedToEnd() {
		List<ChannelBean> unpinned = new ArrayList<ChannelBean>();
		for (int i = 0; i < channels.size(); i++) {
			ChannelBean channelBean = channels.get(i);
			if (channelBean.number != 0) {
				break;
			}
			unpinned.add(channelBean);
		}
		channels.removeAll(unpinned);
		channels.addAll(unpinned);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The id 222 is the value onOptionsItemSelected checks to open the editor.
		MenuItem item = menu.add(Menu.NONE, 222, 0, TmApp.getInstance()
				.getResources().getString(R.string.text_lineupedit_c));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 222) {
			// The analytics event is logged before the editor starts, once per tap.
			AnalyticsUtils.logSimpleEvent(StatKeys.chtbEditChannelEvent);
			startActivity(new Intent(ChannelListActivity.this,
					ChannelListEditorActivityV2.class));
		}
		return super.onOptionsItemSelected(item);
	}


}
