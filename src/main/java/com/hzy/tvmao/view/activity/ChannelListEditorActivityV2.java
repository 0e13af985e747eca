/*
 * Lets the user renumber, delete, add and restore channels in the current device's lineup.
 * onResume reloads channels from LineupManager into ChannelListEditAdapter. showEditDialog and
 * showDeleteDialog pass the chosen channel to confirm-listener classes, and decreaseNumbersAbove,
 * updateChannel and insertChannel shift channel numbers and save through
 * LineupManager.saveChannels. Channels added on ChannelListCreateActivity arrive as CHANNEL_ADDED
 * notifications, which insert the channel and mark the lineup edited. Back press runs
 * SaveChannelsTask on a new thread behind a progress dialog, and saveChannelList writes and
 * broadcasts only when edited is true.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelListEditorActivityV2 extends BaseActivity {

	ListView listView;
	EditText searchEditText;
	View clearButton;
	/**
	 * Set to true by onNotification; while it is false, saveChannelList writes nothing and sends
	 * no broadcast.
	 */
	boolean edited;

	/**
	 * Replaced on each reload; the adapter is given the new instance through setChannels.
	 */
	List<ChannelBean> channels = new ArrayList<ChannelBean>();

	ChannelListEditAdapter adapter = new ChannelListEditAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Subscribes so that onNotification receives CHANNEL_ADDED events.
		NotificationCenter.getInstance().register(this,
				NotificationType.CHANNEL_ADDED);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channellist_editorv2);
	}

	@Override
	public void initView() {

		setActionBarTitle(TmApp.getInstance().getResources()
				.getString(R.string.text_lineupedit_c));
		listView = (ListView) findViewById(R.id.channellist_lv);
		searchEditText = (EditText) findViewById(R.id.channellist_search_et);
		clearButton = findViewById(R.id.channellist_search_clear_button);
		listView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		searchEditText.setOnClickListener(new SearchFocusClickListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		searchEditText.addTextChangedListener(new ChannelSearchWatcher2(this));

	}

	@Override
	protected void onResume() {
		reloadChannels();
		super.onResume();
	}

	@Override
	public void reloadChannels() {
		// Clearing empties the old instance before it is replaced, so anything still holding that
		// list sees it empty until it is handed the new one.
		channels.clear();
		channels = LineupManager
				.getInstance()
				.getChannelList(LineupManager.getInstance().getDeviceId(),
						true);
		// The adapter gets the very list that insertChannel later changes, which is why
		// notifyDataSetChanged alone refreshes the rows.
		adapter.setChannels(channels);
	}

	@Override
	public void loadData() {

	}

	/**
	 * Builds a dialog with the channel's name in the title and a number field;
	 * ChannelNumberConfirmListener receives the field, the channel, the button and the dialog to
	 * act on the save tap.
	 */
	void showEditDialog(final ChannelBean channel) {
		final Dialog dialog = new Dialog(this,
				R.style.dialog_common_transparent);
		View rootView = DensityUtils.inflate(
				R.layout.dialog_channellist_editorv2_edit, this);
		final EditText channelNumEdit = (EditText) rootView
				.findViewById(R.id.channeledit_channelnum);
		final TextView titleView = (TextView) rootView
				.findViewById(R.id.channeledit_channelname);
		final Button button = (Button) rootView
				.findViewById(R.id.channeledit_save);
		View deleteMsgView = rootView.findViewById(R.id.channeledit_delete_msg);
		// The delete message in this layout is hidden because the dialog only edits.
		deleteMsgView.setVisibility(View.GONE);
		titleView.setText(TmApp.getInstance().getResources()
				.getString(R.string.text_lneupedit_channel)
				+ channel.name);
		// The current number is a hint rather than text, so the field starts empty and shows the
		// old number greyed out.
		channelNumEdit.setHint(String.valueOf(channel.number));
		button.setOnClickListener(new ChannelNumberConfirmListener(this, channelNumEdit, channel, button, dialog));
		dialog.setContentView(rootView);
		Display display = ((WindowManager) TmApp.getInstance()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The dialog takes 80% of the screen width; on a 1080-pixel-wide display that is
		// (int)(1080*0.8) = 864 pixels.
		params.width = (int) (display.getWidth() * 0.8);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	/**
	 * Builds a confirmation dialog with the channel's name in the title and a checkbox labelled
	 * with the channel's number; ChannelDeleteConfirmListener receives the channel, the checkbox
	 * and the dialog.
	 */
	void showDeleteDialog(final ChannelBean channel) {
		final Dialog dialog = new Dialog(this,
				R.style.dialog_common_transparent);
		View rootView = DensityUtils.inflate(
				R.layout.dialog_channellist_editorv2_delete, this);
		final TextView tvTitle = (TextView) rootView
				.findViewById(R.id.dialog_channellist_editor_delete_delete_title);
		View tvDelete = rootView
				.findViewById(R.id.dialog_channellist_editor_delete_ok);
		final CheckBox checkBox = (CheckBox) rootView
				.findViewById(R.id.dialog_channellist_editor_delete_decrease);
		// Uses custom drawables for the checkbox's unchecked and checked states.
		checkBox.setButtonDrawable(DensityUtils.getStateDrawable(
				R.drawable.eidt_channel_empty, R.drawable.eidt_channel_play));
		tvTitle.setText(TmApp
				.getInstance()
				.getResources()
				.getString(R.string.text_lineupedit_isdelete)
				+ channel.name);
		checkBox.setText(channel.number
				+ TmApp.getInstance().getResources()
						.getString(R.string.text_lineupedit_zdj));
		tvDelete.setOnClickListener(new ChannelDeleteConfirmListener(this, channel, checkBox, dialog));
		checkBox.setOnCheckedChangeListener(new ChannelCheckedChangeListener(
				this));
		dialog.setContentView(rootView);
		Display display = ((WindowManager) TmApp.getInstance()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) (display.getWidth() * 0.8);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	/**
	 * 减小列表中number大于给定number的number属性值
	 */
	void decreaseNumbersAbove(List<ChannelBean> channelBeans,
			ChannelBean channelBean) {
		// The comparison is strict, so the given channel and every lower or equal number stay
		// unchanged. Example: for numbers [3,5,6,9] and a given channel numbered 5, the list
		// becomes [3,5,5,8]. The given channel is not removed here.
		for (ChannelBean bean : channelBeans) {
			if (bean.number > channelBean.number) {
				bean.number--;
			}
		}
	}

	/**
	 * 在列表中更新给定频道bean的数据库
	 */
	void updateChannel(List<ChannelBean> list, ChannelBean bean) {
		// A match needs lineupId, deviceId and channelKey to be equal. TextUtils.equals treats two
		// null keys as equal. Every matching entry is updated, and the whole list is saved even
		// when nothing matched.
		for (ChannelBean cb : list) {
			if (cb.lineupId == bean.lineupId && cb.deviceId == bean.deviceId
					&& TextUtils.equals(cb.channelKey, bean.channelKey)) {
				cb.name = bean.name;
				cb.deviceId = bean.deviceId;
				cb.number = bean.number;
				cb.ctrid = bean.ctrid;
			}
		}
		LineupManager.getInstance().saveChannels(list);
	}

	/**
	 * 将频道插到给定的列表list中
	 *
	 * @param num
	 *            新频道的频道号
	 * @param isIncrease
	 *            是否自增
	 */
	private void insertChannel(List<ChannelBean> list, ChannelBean cb,
			int num, boolean isIncrease) {
		// With isIncrease, every number at or above num moves up by one first, to free that slot.
		// Example: num 5 on [3,5,6] gives [3,6,7]. cb is then appended at the end of the list; its
		// own number is not set here, so it keeps whatever value it arrived with.
		if (isIncrease) {
			for (ChannelBean bean : list) {
				if (bean.number >= num) {
					bean.number++;
				}
			}
		}
		list.add(cb);
		// The whole list is saved after each insert, not just the new channel.
		LineupManager.getInstance().saveChannels(list);
	}

	@Override
	public void onBackPressed() {
		// Back never calls the superclass here, so the activity is not finished by this method;
		// saving and leaving go through saveAndExit.
		saveAndExit();
	}

	@Override
	protected boolean saveAndExit() {
		// The progress dialog goes up before the save thread starts, so the user cannot interact
		// while the channels are written off the UI thread.
		showProgressDialog(false);
		new Thread(new SaveChannelsTask(this)).start();
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 111 (restore defaults) and 222 (add channel) are the values onOptionsItemSelected
		// checks.
		MenuItem item = menu.add(Menu.NONE, 111, 0, TmApp.getInstance()
				.getResources().getString(R.string.text_lineupedit_huifu));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		MenuItem item1 = menu.add(Menu.NONE, 222, 0, TmApp.getInstance()
				.getResources().getString(R.string.text_lineupedit_addc));
		item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem 	item) {
		boolean handled;
		// Restore shows a three-button confirmation and returns true without calling the
		// superclass. Every other item, including 222 after it launches the create screen, goes on
		// to super.onOptionsItemSelected.
		if (item.getItemId() == 111) {
			AnalyticsUtils.logSimpleEvent(StatKeys.editChtbResetEvent);
			DialogHelper
					.showThreeButtonDialog(
							this,
							TmApp.getInstance().getResources()
									.getString(R.string.text_lineupedit_default),
							TmApp.getInstance()
									.getResources()
									.getString(
											R.string.text_lineupedit_sure),
							new RestoreDefaultClickListener(this),
							new HelpClickListener(this));
			handled = true;

		} else {
			if (item.getItemId() == 222) {
				AnalyticsUtils.logSimpleEvent(StatKeys.editChtbNewEvent);
				startActivity(new Intent(ChannelListEditorActivityV2.this,
						ChannelListCreateActivity.class));
			}
			handled = super.onOptionsItemSelected(item);
		}
		return handled;

	}

	final void saveChannelList() {
		AppLog.debug("isEdited : " + edited);
		if (edited) {
			// Saves a new list holding the same beans, so saveChannels does not get the adapter's
			// own list object.
			List<ChannelBean> editedChannels = new ArrayList<ChannelBean>(
					channels);
			LineupManager.getInstance().saveChannels(
					editedChannels);
			NotificationCenter.getInstance().dispatchType(
					NotificationType.CHANNEL_LIST_CHANGED);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNotification(NotificationEvent event) {
		if (event.type == NotificationType.CHANNEL_ADDED) {
			// event.data must be a HashMap holding ChannelInfo, channeledit_isIncrease and
			// previousNum; a missing boolean or integer entry makes the unboxing below throw
			// NullPointerException.
			HashMap<String, Object> map = (HashMap<String, Object>) event.data;
			ChannelBean bean = (ChannelBean) map.get("ChannelInfo");
			boolean isIncrease = (Boolean) map
					.get("channeledit_isIncrease");
			int previousNum = (Integer) map.get("previousNum");
			AppLog.debug("Adding : " + bean.toString());
			// previousNum is the threshold from which existing numbers shift up when isIncrease is
			// true.
			insertChannel(channels, bean, previousNum, isIncrease);
			adapter.notifyDataSetChanged();
			// The edited mark is stored per device under lineupEditedKey + deviceId. The in-memory
			// flag also lets saveChannelList save.
			PrefStore.getInstance().putBoolean(
					PrefKeys.lineupEditedKey
							+ LineupManager.getInstance().getDeviceId(), true);
			edited = true;
		}
	}
}
