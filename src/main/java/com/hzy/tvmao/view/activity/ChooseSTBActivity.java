/*
 * Operator chooser that hosts StbChooseFragment in brand_container and sets the action bar title.
 * The menu's location item logs an analytics event and asks that fragment to show its location
 * dialog.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.navigation.FragmentNavigator;
import com.hzy.tvmao.view.fragment.StbChooseFragment;
import com.seldeno.app.gionee.R;

/**
 * 选择电视盒子
 */
public class ChooseSTBActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosebrand);
		if (findViewById(R.id.brand_container) != null) {
			if (savedInstanceState != null) {
				// restored from a previous state: nothing to do
				return;
			}
		}
	}

	@Override
	public void initView() {
		setActionBarTitle(TmApp.getInstance().getResources()
				.getString(R.string.text_choose_yys));
		FragmentNavigator.getInstance().replaceFragment(this,
				R.id.brand_container, StbChooseFragment.class);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fragment_choose_stb, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_choose_loc) {
			// The cast expects the fragment in brand_container to be StbChooseFragment; if no
			// fragment is attached yet, the call throws NullPointerException.
			AnalyticsUtils.logSimpleEvent(StatKeys.ctoSelectSareaEvent);
			((StbChooseFragment) getSupportFragmentManager().findFragmentById(
					R.id.brand_container)).showLocationDialog();
		}
		// The superclass handler runs for every item, including the location item.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean saveAndExit() {
		return super.saveAndExit();
	}

}
