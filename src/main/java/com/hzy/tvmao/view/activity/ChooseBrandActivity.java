/*
 * Shows ChooseBrandFragment for the device type passed in the intent as "brand", forwarding the
 * remote_bind_tv flag as a fragment argument and building the action bar title from the type's
 * name. When the type is 1, neither the fragment nor the title is set.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.DeviceTypeBean;
import com.hzy.tvmao.utils.navigation.FragmentNavigator;
import com.hzy.tvmao.view.fragment.ChooseBrandFragment;
import com.seldeno.app.gionee.R;

/**
 * 选择品牌
 * 
 */
public class ChooseBrandActivity extends BaseActivity {

	private DeviceTypeBean brand;
	private Boolean remoteBindTv;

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
		brand = (DeviceTypeBean) getIntent()
				.getSerializableExtra(
						"brand");
		// Defaults to false when the intent has no remote_bind_tv extra.
		remoteBindTv = getIntent()
				.getBooleanExtra("remote_bind_tv", false);
		// brand must be present in the intent; without it this dereference throws
		// NullPointerException.
		if (brand.type != 1) {
			Bundle args = new Bundle();
			args.putBoolean("remote_bind_tv",
					remoteBindTv);
			FragmentNavigator.getInstance().replaceFragment(this,
					R.id.brand_container, ChooseBrandFragment.class, args);
			// A null name falls back to the generic choose-brand title instead of putting the text
			// "null" into the title.
			if (brand.name != null) {
				setActionBarTitle(TmApp.getInstance().getResources()
						.getString(R.string.text_c_brand_choose)
						+ brand.name
						+ TmApp.getInstance().getResources()
								.getString(R.string.content_text_brand));
			} else {
				setActionBarTitle(TmApp.getInstance().getResources()
						.getString(R.string.text_choose_brand));
			}
		}
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void loadData() {

	}

}
