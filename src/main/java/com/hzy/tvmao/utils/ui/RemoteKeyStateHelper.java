/*
 * Indexes a remote's IrKeys by fkey, then enables or disables remote-control widgets according to
 * whether the matching keys exist. The constructor fills keyMap once, and the view-update methods
 * only read it. Each two-key update toggles the up and down image views separately, then switches
 * the background and title colour depending on whether either key is present. excludeKeys and
 * moveSortedKeysToEnd work on key lists and leave keyMap untouched.
 */
package com.hzy.tvmao.utils.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 此类封装了遥控器按键一些与键值码库有关的查询逻辑。
 */
public class RemoteKeyStateHelper {
	/**
	 * If the list holds the same fkey twice, the later key wins.
	 */
	private HashMap<String, IrKey> keyMap = new HashMap<String, IrKey>();
	
	public RemoteKeyStateHelper(List<IrKey> keys) {
		indexKeys(keys);
	}

	private void indexKeys(List<IrKey> keys) {
		for(int i = 0; i < keys.size(); ++i) {
			IrKey key = keys.get(i);
			keyMap.put(key.fkey, key);
		}
	}
	
	/**
	 * 设置一般按钮的使能
	 */
	public void setViewEnabled(View v) {
		// The view's tag must equal an fkey string; a view whose tag matches no key is disabled.
		if(keyMap.containsKey(v.getTag())) {
			v.setEnabled(true);
			Log.d("test", v.getTag() + " enable");
		} else {
			v.setEnabled(false);
			Log.d("test", v.getTag() + " disable");
		}
	}
	
	public void setNavEnables(NavView v) {
		// Any one of these five keys turns the widget on, and each part is then set on its own;
		// with only "ok" present, the directions are off and ok is on.
		if(keyMap.containsKey("navigate_right")
				|| keyMap.containsKey("navigate_left")
				|| keyMap.containsKey("ok")
				|| keyMap.containsKey("navigate_down")
				|| keyMap.containsKey("navigate_up")) {
			// 如果有任一方向键，则启用所有按键即可。
			v.setAllEnable(true);
			
			if(keyMap.containsKey("navigate_left")) {
				v.setLeftEnable(true);
			} else {
				v.setLeftEnable(false);
			}
			
			if(keyMap.containsKey("navigate_right")) {
				v.setRightEnable(true);
			} else {
				v.setRightEnable(false);
			}
			
			if(keyMap.containsKey("navigate_up")) {
				v.setUpEnable(true);
			} else {
				v.setUpEnable(false);
			}
			
			if(keyMap.containsKey("navigate_down")) {
				v.setDownEnable(true);
			} else {
				v.setDownEnable(false);
			}
			
			if(keyMap.containsKey("ok")) {
				v.setOkEnable(true);
			} else {
				v.setOkEnable(false);
			}
			
		} else {
			v.setAllEnable(false);
		}
	}
	
	/**
	 * 查询是否有数字按键
	 */
	public boolean hasNumberKey() {
		// True when any single digit 0 through 9 exists.
		if(keyMap.containsKey("0") || keyMap.containsKey("1")
				|| keyMap.containsKey("2") || keyMap.containsKey("3")
				|| keyMap.containsKey("4") || keyMap.containsKey("5")
				|| keyMap.containsKey("6") || keyMap.containsKey("7")
				|| keyMap.containsKey("8") || keyMap.containsKey("9")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 刷新频道键的状态
	 */
	public void updateChannelKeys(TwoKeyView tk) {
		// channel_up
		if(keyMap.containsKey("channel_up")) {
				((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(true);
		} else {
				((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(false);
		}
		// channel_down
		if(keyMap.containsKey("channel_down")) {
				((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(true);
		} else {
				((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(false);
		}
		// 整体可用状态
		if(keyMap.containsKey("channel_up")
				|| keyMap.containsKey("channel_down")) {
				// The enabled look is used when at least one channel key exists; the colour names
				// are used as they stand.
				tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
				((TextView) tk.findViewById(R.id.remoter_twokey_title_channel)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_include_color));
		} else {
				tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
				((TextView) tk.findViewById(R.id.remoter_twokey_title_channel)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_enble_color));
		}
	}
	
	/**
	 * Same logic as updateVolumeKeys, but with the horizontal background drawables.
	 */
	public void updateVolumeKeysHorizontal(TwoKeyViewHorizontal tk) {
		// volume_up
		if(keyMap.containsKey("volume_up")) {
			((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(true);
	} else {
			((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(false);
	}
	// volume_down
	if(keyMap.containsKey("volume_down")) {
			((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(true);
	} else {
			((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(false);
	}
	// 整体可用状态
	if(keyMap.containsKey("volume_up")
			|| keyMap.containsKey("volume_down")) {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_horizontal);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_include_color));
	} else {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable_horizontal);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_enble_color));
	}
	}
	
	/**
	 * 刷新音量键的状态
	 */
	public void updateVolumeKeys(TwoKeyView tk) {
		// volume_up
		if(keyMap.containsKey("volume_up")) {
			((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(true);
		} else {
			((ImageView)tk.findViewById(R.id.remoter_twokey_up)).setEnabled(false);
		}
		// volume_down
		if(keyMap.containsKey("volume_down")) {
			((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(true);
		} else {
			((ImageView)tk.findViewById(R.id.remoter_twokey_down)).setEnabled(false);
		}
		// 整体可用状态
		if(keyMap.containsKey("volume_up")
				|| keyMap.containsKey("volume_down")) {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_include_color));
		} else {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_enble_color));
		}
	}
	
	/**
	 * 刷新缩放键的状态
	 */
	public void updateZoomKeys(TwoKeyView tk) {
		// zoom_up
		if(keyMap.containsKey("zoom_up")) {
			// No cast is needed here, since setEnabled is defined on View.
			tk.findViewById(R.id.remoter_twokey_up).setEnabled(true);
		} else {
			tk.findViewById(R.id.remoter_twokey_up).setEnabled(false);
		}
		// zoom_down
		if(keyMap.containsKey("zoom_down")) {
			tk.findViewById(R.id.remoter_twokey_down).setEnabled(true);
		} else {
			tk.findViewById(R.id.remoter_twokey_down).setEnabled(false);
		}
		// 整体可用状态
		if(keyMap.containsKey("zoom_up")
				|| keyMap.containsKey("zoom_down")) {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
			((TextView)tk.findViewById(R.id.remoter_twokey_title_zoom)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_include_color));
		} else {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
			((TextView)tk.findViewById(R.id.remoter_twokey_title_zoom)).setTextColor(TmApp.getInstance().getResources().getColor(R.color.remote_text_enble_color));
		}
	}
	
	/**
	 * Only the background and the title's enabled state change here; the up and down buttons are
	 * left as they are.
	 */
	public void updateTemperatureKeys(TwoKeyView tk) {
		if(keyMap.containsKey("temperature_up")
				|| keyMap.containsKey("temperature_down")) {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setEnabled(true);
		} else {
			tk.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
			((TextView)tk.findViewById(R.id.remoter_twokey_title)).setEnabled(false);
		}
	}
	
	/**
	 * 在remote中去掉那些keys。传入一个键列表，返回剩下的键值列表
	 */
	public List<IrKey> excludeKeys(IrData remote, List<String> keys) {
		// Works on a copy, so remote.keys is not changed; removal goes through the iterator to
		// avoid ConcurrentModificationException.
		List<IrKey> result = new ArrayList<IrKey>();
		result.addAll(remote.keys);
		for(Iterator<IrKey> iter = result.iterator(); iter.hasNext(); ) {
			IrKey irKey = iter.next();
			if(keys.contains(irKey.fkey)) {
				iter.remove();
			}
		}
		return result;
	}
	
	/**
	 * 将列表中的功能键移动到最后面，并按其fkey第一个字符之后的数字排序。
	 */
	public static void moveSortedKeysToEnd(List<IrKey> keys) {
		// 找出matchingKey
		List<IrKey> matched = new ArrayList<IrKey>();
		// Changes the caller's list in place, so it must be mutable.
		for(Iterator<IrKey> iter = keys.iterator(); iter.hasNext(); ) {
			IrKey irKey = iter.next();
			if(RemoteKeyLists.functionKeys.contains(irKey.fkey)) {
				matched.add(irKey);
				iter.remove();
			}
		}
		
		// Collections.sort is stable, so keys with equal numbers keep their relative order. If x3
		// and x1 are function keys, [a, x3, b, x1] becomes [a, b, x1, x3].
		Collections.sort(matched, new IrKeyComparator());
		
		if(matched.size() > 0) {
			keys.addAll(matched);
		}
	}
}
