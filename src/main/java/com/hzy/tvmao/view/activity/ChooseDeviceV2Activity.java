/*
 * Device-type picker: loadData puts DeviceTypeFragment into the choose_device_v2_main container,
 * and the options menu offers IR learning. Choosing the learn item opens
 * LearnIRChooseDeviceActivity through AppStackManager when IrManager reports a learner; otherwise
 * it shows a toast saying learning is unavailable.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.navigation.FragmentNavigator;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.fragment.DeviceTypeFragment;
import com.seldeno.app.gionee.R;

/**
 * 选择设备类型界面---设备类型列表
 * 
 */
public class ChooseDeviceV2Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosedevice_v2);
	}

	@Override
	public void initView() {
		setActionBarTitle(TmApp.getInstance().getResources()
				.getString(R.string.text_choose_device));
	}

	@Override
	public void initListeners() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_choosedevice_v2, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, including the learn item, still falls through to the superclass handler
		// below.
		if (item.getItemId() == R.id.menu_learn_ir) {
			if (IrManager.getInstance().hasLearner()) {
				AppStackManager.getInstance().startActivity(this,
						LearnIRChooseDeviceActivity.class);
			} else {
				DialogHelper.showToast(TmApp.getInstance().getString(R.string.content_text_learn_unable_to_learn));
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void loadData() {
		// The fragment is placed in loadData rather than initView, so it is placed again each time
		// loadData runs.
		FragmentNavigator.getInstance().replaceFragment(this,
				R.id.choose_device_v2_main, DeviceTypeFragment.class);
	}

}
