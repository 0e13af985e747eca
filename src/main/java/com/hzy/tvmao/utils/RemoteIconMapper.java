/*
 * Maps a key title to the drawable id shown on that remote key, falling back to a generic icon for
 * any title it does not recognise.
 */
package com.hzy.tvmao.utils;

import android.text.TextUtils;

import com.seldeno.app.gionee.R;

public class RemoteIconMapper {

	public static int getRemoteIcon(String title) {
		// TextUtils.equals compares exactly and accepts null, so a null title, or one that differs
		// only in case such as 'Play', keeps this default.
		int iconId = R.drawable.remote_common_replace;
		if (TextUtils.equals(title, "play")) {
			iconId = R.drawable.dvd_remote_play_icon;
		} else if (TextUtils.equals(title, "pause")) {
			iconId = R.drawable.dvd_remote_pause_icon;
		} else if (TextUtils.equals(title, "stop")) {
			iconId = R.drawable.dvd_remote_stop_icon;
		} else if (TextUtils.equals(title, "rewind")) {
			iconId = R.drawable.dvd_remote_rewind_icon;
		} else if (TextUtils.equals(title, "fast_forward")) {
			iconId = R.drawable.dvd_remote_fast_forward_icon;
		} else if (TextUtils.equals(title, "previous")) {
			iconId = R.drawable.dvd_remote_previous_icon;
		} else if (TextUtils.equals(title, "next")) {
			iconId = R.drawable.dvd_remote_next_icon;
		} else if (TextUtils.equals(title, "input")) {
			iconId = R.drawable.tv_remote_source_top;
		} else if (TextUtils.equals(title, "last")
				|| TextUtils.equals(title, "look back")) {
			iconId = R.drawable.common_remote_last_top;
		} else if (TextUtils.equals(title, "eject")) {
			iconId = R.drawable.dvd_remote_eject_top;
		} else if (TextUtils.equals(title, "timing")) {
			iconId = R.drawable.common_remote_timing;
		}
		return iconId;
	}
}
