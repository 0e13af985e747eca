/*
 * Lists the set-top boxes of one IPTV operator. loadData reads the AreaId, SpId, SpName and area
 * intent extras, shows a progress dialog and asks AreaController for the operator's boxes with a
 * StbDataCallback; row taps go to StbItemClickListener. Both listener classes are built with this
 * activity.
 */
package com.hzy.tvmao.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.AreaController;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.OperatorListAdapter;
import com.seldeno.app.data.StbList;
import com.seldeno.app.gionee.R;

import java.util.List;

public class ChooseIPTVSTBActivity extends BaseActivity {

	int spId;
	int areaId;
	String spName;
	List<StbList.Stb> stbs;
	ProgressDialog progressDialog2;
	OperatorListAdapter adapter;
	View dividerView; // 分割线
	private ListView listView;
	String area;
	private AreaController stbController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.fragment_ipoperater);
	}

	@Override
	public void initView() {
		AnalyticsUtils.reportNumKey();
		setActionBarTitle(TmApp.getInstance().getResources()
				.getString(R.string.text_stb_choose_box));
		dividerView = findViewById(R.id.devider_list_opt_iptv);
		listView = (ListView) findViewById(R.id.show_ip_oprater);
		adapter = new OperatorListAdapter(this, 3);
		listView.setAdapter(adapter);
		// Created here but shown in loadData, so initView must run before loadData.
		progressDialog2 = DialogHelper.createProgressDialog(this);
	}

	@Override
	public void initListeners() {
		listView.setOnItemClickListener(new StbItemClickListener(this));
	}

	@Override
	public void loadData() {
		stbController = new AreaController();
		// Missing AreaId or SpId extras default to 0, and the box request then uses that 0.
		areaId = getIntent().getIntExtra("AreaId", 0);
		spId = getIntent().getIntExtra("SpId", 0);
		spName = getIntent().getStringExtra("SpName");
		area = getIntent().getStringExtra("area");
		// The dialog is shown before the request starts; this class does not dismiss it.
		progressDialog2.show();
		stbController.loadStbs(spId, new StbDataCallback(this));
	}

}
