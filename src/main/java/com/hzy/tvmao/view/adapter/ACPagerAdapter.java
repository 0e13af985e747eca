/*
 * Supplies one remote-control page per match-code bean held by AcMatchCodeManager. It picks the
 * fragment class from the bean's type and passes the IR data and position as arguments.
 * FragmentStatePagerAdapter creates and destroys these fragments as the user swipes, and
 * setPrimaryItem moves the user-visible hint to whichever page becomes primary.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.hzy.tvmao.control.bean.ACMatchCodeBean;
import com.hzy.tvmao.utils.ui.AcMatchCodeManager;
import com.hzy.tvmao.view.fragment.ACRemoteFragment;
import com.hzy.tvmao.view.fragment.AcRemoteFragment;
import com.hzy.tvmao.view.fragment.BaseFragment;

public class ACPagerAdapter extends FragmentStatePagerAdapter {

	private FragmentManager fragmentManager;
	private Context context;
	private AcMatchCodeManager holder;
	/**
	 * The fragment last given the visible hint; it is compared by reference, so the hint changes
	 * only when the primary page changes.
	 */
	private Fragment primaryItem;

	public ACPagerAdapter(FragmentManager fm, Context con,
			AcMatchCodeManager matchCodeHolder) {
		super(fm);
		fragmentManager = fm;
		context = con;
		holder = matchCodeHolder;
	}

	@Override
	public Fragment getItem(int position) {
		// Type 1 builds an AcRemoteFragment from the IR data; type 2 builds an ACRemoteFragment
		// that also gets the V2 state; any other type leaves frag null.
		ACMatchCodeBean bean = holder.getBeans().get(position);
		BaseFragment frag = null;

		// V1版本的空调
		if (bean.getType() == 1) {
			Bundle args = new Bundle();
			args.putSerializable("irData", bean.getIrData());
			args.putInt("position", position);
			frag = (BaseFragment) Fragment.instantiate(context,
					AcRemoteFragment.class.getName(), args);
		}

		// V2版本的空调遥控器
		else if (bean.getType() == 2) {
			Bundle args = new Bundle();
			args.putSerializable("ACState", bean.getAcStateV2());
			args.putSerializable("irData", bean.getIrData());
			args.putInt("position", position);
			frag = (BaseFragment) Fragment.instantiate(context,
					ACRemoteFragment.class.getName(), args);
		}

		return frag;
	}

	@Override
	public int getCount() {
		// A null holder gives zero pages.
		return holder == null ? 0 : holder.getBeans().size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	/**
	 * The support library in use (r7) only switches the menu visibility of the primary page; the V2
	 * page (a LazyLoadFragment) loads and pauses on the user-visible hint, so it is given here.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (object != primaryItem) {
			// The old page is hidden before the new one is shown, so at most one page holds the
			// visible hint at a time.
			if (primaryItem != null) {
				primaryItem.setUserVisibleHint(false);
			}
			primaryItem = (Fragment) object;
			primaryItem.setUserVisibleHint(true);
		}
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

}
