package com.hzy.tvmao.utils.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hzy.tvmao.view.fragment.BaseFragment;

/**
 * Fragment的管理类
 *
 */
public class FragmentNavigator {
	private static FragmentNavigator instance;
	
	private FragmentNavigator() {
		
	}
	
	public static FragmentNavigator getInstance() {
		if (instance == null) {
			instance = new FragmentNavigator();
		}
		return instance;
	}
	
	/**
	 * 显示fragment
	 * @param activity
	 * @param containerId
	 * @param clazz
	 * @param bundle
	 * @param addToBackStack
	 */
	public void showFragment(FragmentActivity activity, int containerId,
			Class<?> clazz, Bundle bundle, boolean addToBackStack) {
		FragmentManager fm = activity.getSupportFragmentManager();
		// The class name is the tag, so findFragmentByTag in addFragmentIfMissing locates
		// fragments by their class.
		String fragmentTag = clazz.getName();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = Fragment.instantiate(activity, fragmentTag, bundle);
		// With the back stack, add keeps the previous fragment underneath and Back returns to it.
		// Without it, replace removes whatever fills the container.
		if (addToBackStack) {
			ft.add(containerId, fragment, fragmentTag);
			ft.addToBackStack(null);
			// a Fragment added in a transaction that have been added to the back
			// stack, popping the back stack will cause the Fragment to be
			// removed from its container but the instance will not be destroyed.
		} else {
			ft.replace(containerId, fragment, fragmentTag);
		}
		// Allows committing after onSaveInstanceState without an exception, but the change can be
		// lost if the activity is later restored.
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * 同一个fragment只加入一次
	 * 
	 * @param activity
	 * @param containerId
	 * @param clazz
	 * @param bundle
	 * @return true if it has added
	 */
    public boolean addFragmentIfMissing(FragmentActivity activity, int containerId, Class<?> clazz, final Bundle bundle) {
    	FragmentManager fm = activity.getSupportFragmentManager();
    	String fragmentTag = clazz.getName();
        // The cast requires every fragment tagged with this class name to extend BaseFragment.
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
        	FragmentTransaction ft = fm.beginTransaction();
            fragment = (BaseFragment) Fragment.instantiate(activity, fragmentTag, bundle);
            ft.replace(containerId, fragment, fragmentTag);
            ft.commitAllowingStateLoss();
            return true;
        } else if (bundle != null) {
        	fragment.onExtraCreate(bundle);
        }

        return false;
    }
	
	/**
	 * 替换当前的fragment
	 * @param activity
	 * @param containerId
	 * @param clazz
	 * @param bundle
	 */
	public void replaceFragment(FragmentActivity activity, int containerId,
			Class<?> clazz, Bundle bundle) {
		showFragment(activity, containerId, clazz, bundle, false);
	}
	
	/**
	 * 替换当前的fragment
	 * @param activity
	 * @param containerId
	 * @param clazz
	 */
	public void replaceFragment(FragmentActivity activity, int containerId, Class<?> clazz) {
		showFragment(activity, containerId, clazz, null, false);
	}
	
	/**
	 * 获取当前的fragment
	 * @param activity
	 * @param containerId
	 * @return
	 */
	public BaseFragment findFragment(FragmentActivity activity, int containerId) {
		// Returns the fragment now in containerId, or null. Throws ClassCastException if that
		// fragment is not a BaseFragment.
		FragmentManager fm = activity.getSupportFragmentManager();
		return (BaseFragment) fm.findFragmentById(containerId);
	}
}
