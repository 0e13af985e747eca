/*
 * Shows the air times of one program. initViews sets the loading state, initData reads the
 * program's type and resource ids from the launch extras and asks ImageFetcher for up to 40
 * entries, and onResponse fills a PlayTimeAdapter or switches to the empty state. The empty view's
 * icon gets a retry listener.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.result.ProgramList;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.PlayTimeAdapter;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.MultiStateView.ViewState;
import com.seldeno.app.gionee.R;

public class PlayTimeListActivity extends BaseActivity implements
		ControlCallback {

	private ListView listView;
	private View emptyIcon;
	/**
	 * Resource and type ids from the launch extras, passed unchanged to the program request.
	 */
	String resId;
	short typeId;
	private String[] weekNames;
	MultiStateView stateView;
	ImageFetcher controller = new ImageFetcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playtime_list);
	}

	@Override
	public void initViews() {
		stateView = (MultiStateView) findViewById(R.id.multiStateView);
		listView = (ListView) stateView.findViewById(R.id.cn_playtime_ls_list);
		// emptyIcon belongs to the EMPTY state view, so it exists even while the loading state is
		// showing.
		emptyIcon = stateView.getView(ViewState.EMPTY).findViewById(
				R.id.empty_icon);
		setActivityTitle(TmApp.getInstance().getResources().getString(R.string.content_text_playtime));
		stateView.setViewState(ViewState.LOADING);
	}

	@Override
	public void initData() {
		// getExtras is not null-checked, so the launching intent must carry these extras or this
		// throws.
		Bundle bundle = getIntent().getExtras();
		typeId = bundle.getShort("BUNDLE_DETAIL_PROGRAM_TYPEID");
		resId = bundle.getString("BUNDLE_DETAIL_PROGRAM_RESID");
		// weekNames is loaded before the request starts, so the adapter has it whenever the
		// response arrives.
		weekNames = getResources().getStringArray(R.array.weeks_name_list);
		controller.fetchPrograms(resId, typeId, 40, this);
	}

	@Override
	public void onResponse(ControlResponseBean controlResponse) {
		if (controlResponse.isOk()) {
			// The content state is set before the adapter; the response data is cast to
			// ProgramList without a check, so a successful response must carry one.
			stateView.setViewState(ViewState.CONTENT);
			ProgramList programs = (ProgramList) controlResponse.getData();
			PlayTimeAdapter adapter = new PlayTimeAdapter(weekNames, this);
			adapter.setPrograms(programs.getItems());
			listView.setAdapter(adapter);
		} else {
			// On failure the empty state, with its retry icon, is shown; the toast appears only
			// when the server sent a non-empty message.
			stateView.setViewState(ViewState.EMPTY);
			String msg = controlResponse.getRespMsg();
			if (!TextUtils.isEmpty(msg)) {
				DialogHelper.postToast(this, msg, Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	public void initListeners() {
		// emptyIcon comes from initViews, so this needs initViews to have run first.
		emptyIcon.setOnClickListener(new PlayTimeListRetryClickListener(this));
	}

}
