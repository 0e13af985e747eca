/*
 * Adds or removes home-screen shortcuts by sending the launcher's INSTALL_SHORTCUT and
 * UNINSTALL_SHORTCUT broadcasts. Both methods build the same launch intent: action MAIN, aimed at
 * ShortCutStartActivity in this package, plus the remote id when it is not -1. An uninstall
 * therefore names the same shortcut name and intent that the install used. Installing also picks
 * an icon from the device type. The instance is created lazily on the first getInstance call,
 * without synchronization.
 */
package com.hzy.tvmao.utils;

import android.content.ComponentName;
import android.content.Intent;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.activity.RemoteMainActivity;
import com.hzy.tvmao.view.activity.ShortCutStartActivity;
import com.seldeno.app.gionee.R;

public class ShortcutHelper {
	private static ShortcutHelper instance;

	public static ShortcutHelper getInstance() {
		if (instance == null) {
			instance = new ShortcutHelper();
		}
		return instance;
	}

	public void installShortcut(String name, int remoteId, int typeId) {
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式的名称
		shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", name);
		// Asks the launcher not to add a second shortcut with the same name.
		shortcutIntent.putExtra("duplicate", false);
		// 快捷方式的图标
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(TmApp.getContext(),
						getIconRes(typeId)));
		ComponentName comp = new ComponentName(
				AppUtils.getPackageName2(),
				ShortCutStartActivity.class.getName());
		Intent intent1 = new Intent();
		intent1.setAction(Intent.ACTION_MAIN);
		intent1.setComponent(comp);
		// -1 means no specific remote, so the extra is left out and the activity gets no remote
		// id.
		if (remoteId != -1) {
			intent1.putExtra(RemoteMainActivity.EXTRA_REMOTE_ID, remoteId);
		}
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent1);
		TmApp.getContext().sendBroadcast(shortcutIntent);
	}

	public void uninstallShortcut(String name, int remoteId) {
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		intent.putExtra("android.intent.extra.shortcut.NAME", name);
		ComponentName comp = new ComponentName(
				AppUtils.getPackageName2(),
				ShortCutStartActivity.class.getName());
		Intent intent1 = new Intent();
		intent1.setAction(Intent.ACTION_MAIN);
		intent1.setComponent(comp);
		if (remoteId != -1) {
			intent1.putExtra(RemoteMainActivity.EXTRA_REMOTE_ID, remoteId);
		}
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent1);
		TmApp.getContext().sendBroadcast(intent);
	}

	// 按设备类型选择快捷方式图标
	private int getIconRes(int typeId) {

		// Every branch below overwrites this start value. Examples: 2 gives the TV icon, 51 or 52
		// the air-conditioner icon, and an unlisted type such as 4 the app launcher icon.
		int res = R.drawable.gn_airconditioner_quickmode;
		switch (typeId) {
		case 1:
			res = R.drawable.gn_tvbox_quickmode;
			break;
		case 2:
			res = R.drawable.gn_tv_quickmode;
			break;
		case 3:
			res = R.drawable.gn_box_quickmode;
			break;
		case 6:
			res = R.drawable.gn_projector_quickmode;
			break;
		case 8:
			res = R.drawable.gn_fan_quickmode;
			break;
		case 51:
		case 52:
			res = R.drawable.gn_airconditioner_quickmode;
			break;

		default:
			res = R.drawable.ic_launcher;
			break;
		}
		return res;
	}

}
