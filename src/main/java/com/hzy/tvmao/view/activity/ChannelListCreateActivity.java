/*
 * Screen for adding channels to a lineup. The top list shows channels already saved for the
 * current remote's type, and the bottom list shows default channels for the area and provider
 * stored in preferences. loadData creates the ImageFetcher, loads and sorts the saved lineup from
 * LineupDao2, then requests default lineups from LineupManager with a ChannelListLoadCallback;
 * convertChannels turns fetched ChannelData into DefaultChannel objects. Search, sidebar letter
 * index, clear-all and item clicks are handled by separate listener classes built with this
 * activity. Destroying the screen broadcasts CHANNEL_LIST_CHANGED.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.ClearEditText;
import com.hzy.tvmao.utils.ui.SideBar;
import com.hzy.tvmao.view.adapter.ChannelListAdapter;
import com.hzy.tvmao.view.adapter.DefaultChannelAdapter;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 频道列表添加频道activity
 * 
 */
public class ChannelListCreateActivity extends BaseActivity {

	private SideBar sideBar;
	private ListView addedListView;
	ListView notAddedListView;
	private ClearEditText searchEditText;
	ChannelListAdapter addedAdapter;
	DefaultChannelAdapter notAddedAdapter;
	List<DefaultChannelList.DefaultChannel> defaultChannels;
	/**
	 * Set in initView from the current remote's type; loadMoreChannels queries LineupDao2 with it,
	 * so initView has to run before loadData.
	 */
	int deviceId;
	ImageFetcher channelController;
	boolean loaded = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_channeluplist_create);
	}

	@Override
	public void initView() {
		// The remote's type value serves as the device id for all lineup and preference lookups on
		// this screen.
		deviceId = IrController.getInstance().getCurrentRemote().getType();
		setActionBarTitle(TmApp.getInstance().getResources()
				.getString(R.string.text_c_listcreate));
		addedListView = (ListView) findViewById(R.id.have_add);
		notAddedListView = (ListView) findViewById(R.id.have_not_add);
		searchEditText = (ClearEditText) findViewById(R.id.edit_text_search_stb);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		sideBar.setTextView((TextView) findViewById(R.id.sidebar_dialog));
		addedAdapter = new ChannelListAdapter(this);
		notAddedAdapter = new DefaultChannelAdapter(this);
		addedListView.setAdapter(addedAdapter);
		notAddedListView.setAdapter(notAddedAdapter);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.edit_btn_clearall).setOnClickListener(
				new ChannelListCreateClickListener(this));

		searchEditText.addTextChangedListener(new CreateSearchWatcher(this));

		sideBar.setOnTouchingLetterChangedListener(new LetterIndexListener(
				this));
		notAddedListView.setOnItemClickListener(new NoOpChannelItemClickListener(
				this));

	}

	@Override
	public void loadData() {
		channelController = new ImageFetcher();
		loadMoreChannels();
		loadDefaultChannels();
	}

	public List<ChannelBean> loadMoreChannels() {
		List<ChannelBean> channels = LineupDao2.getInstance().queryLineup(
				deviceId);
		// Sorts in place the list the DAO returned, so the adapter and the caller get the same
		// sorted instance.
		Collections.sort(channels, new ChannelNumberComparator(this));
		addedAdapter.setChannels(channels);
		return channels;
	}

	private List<DefaultChannelList.DefaultChannel> loadDefaultChannels() {
		// Reads the remote type again into a local rather than using the field, so the preference
		// keys follow the remote current at this moment.
		int deviceId = IrController.getInstance().getCurrentRemote()
				.getType();
		// Preference keys are per device: the key constant with the device id appended. A device
		// with nothing stored gets area 0 and provider 0.
		int areaId = PrefStore.getInstance().getInt(
				PrefKeys.areaIdKey + deviceId, 0);
		int spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + deviceId,
				0);
		// The progress indicator is shown before the request starts; this method does not hide it.
		showProgress();
		LineupManager.getInstance().fetchDefaultLineups(areaId, spId,
				new ChannelListLoadCallback(this));
		// Returns the field as it stands right after the request is made; loadData ignores this
		// value.
		return defaultChannels;
	}

	/**
	 * Maps each ChannelData entry to a DefaultChannel: id becomes cid and ctyId becomes ctrid. fl
	 * is always null. When data.chn is empty this returns an empty list.
	 */
	List<DefaultChannelList.DefaultChannel> convertChannels(
			ChannelData data) {
		List<DefaultChannelList.DefaultChannel> defaultChannels = new ArrayList<DefaultChannelList.DefaultChannel>();
		// data and data.chn must be non-null; a null value throws NullPointerException here.
		if (data.chn.size() > 0) {
			for (int i = 0; i < data.chn.size(); i++) {
				DefaultChannelList.DefaultChannel defaultChannel = new DefaultChannelList.DefaultChannel();
				defaultChannel.cid = data.chn.get(i).id;
				defaultChannel.ctrid = data.chn.get(i).ctyId;
				defaultChannel.fee = data.chn.get(i).fee;
				defaultChannel.logo = data.chn.get(i).logo;
				defaultChannel.name = data.chn.get(i).name;
				defaultChannel.fl = null;
				defaultChannels.add(defaultChannel);
			}
		}
		return defaultChannels;
	}

	@Override
	protected void onDestroy() {
		// Fires on every destroy, whether the user saved or pressed back, so listeners always get
		// a chance to reload the lineup.
		NotificationCenter.getInstance().dispatchType(
				NotificationType.CHANNEL_LIST_CHANGED);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.create_channel_help, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The save item writes nothing itself; it logs two analytics events and finishes, and
		// finishing leads to the broadcast in onDestroy.
		if (item.getItemId() == R.id.activity_actionbar_save) {
			AnalyticsUtils.logSimpleEvent(StatKeys.newChtbSaveEvent);
			AnalyticsUtils.logSimpleEvent(StatKeys.nchSaveEvent);
			finish();

		}
		return super.onOptionsItemSelected(item);
	}
}
