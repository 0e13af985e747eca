package com.hzy.tvmao.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.utils.AppLog;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.Stack;

public class AppStackManager {
    //Activity堆栈管理
	private static AppStackManager instance;
	
	private Stack<Activity> activityStack;

	/**
	 * The one way the app ends its process. The launcher and the tests replace it so an exit path
	 * does not end their JVM.
	 */
	public static Runnable exitHook = new Runnable() {
		@Override
		public void run() {
			System.exit(0);
		}
	};
	
	private AppStackManager() {
		
	}

	public static AppStackManager getInstance() {
		if (instance == null) {
			instance = new AppStackManager();
		}
		return instance;
	}

	/**
	 * 初始化activity堆栈，并将activity入栈
	 * @param a
	 */
	public void addActivity(Activity a) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.push(a);
	}

	public void finishActivities(Class<?> activityClass) {
		// addActivity must have run first, or activityStack is null. Entries are removed through
		// the iterator so the loop can drop them while iterating. Only the exact class matches,
		// not subclasses.
		for (Iterator<Activity> i = activityStack.iterator(); i.hasNext();) {
			Activity a = i.next();
			if (activityClass.equals(a.getClass())) {
				i.remove();
				a.finish();
			}
		}
	}

	public void startActivity(Context context, Class<? extends Activity> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	public void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * The IR engine stops and APP_EXIT is dispatched before the exit hook, since nothing runs after
	 * it. If context is not an Activity, the cast throws, the catch runs, and the process keeps
	 * running.
	 */
	public void exitApp(Context context) {
		try {
			IrManager.getInstance().stopEngine();
			NotificationCenter.getInstance().dispatch(NotificationType.APP_EXIT);
			MobclickAgent.onKillProcess(TmApp.getAppContext());
			((Activity) context).finish();
			exitHook.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same shutdown without finishing an activity. Any exception is ignored and the exit is then
	 * skipped.
	 */
	public void forceExit() {
		try {
			IrManager.getInstance().stopEngine();
			NotificationCenter.getInstance().dispatch(NotificationType.APP_EXIT);
			MobclickAgent.onKillProcess(TmApp.getAppContext());
			exitHook.run();
			AppLog.debug("App was finished");
		} catch (Exception e) {
			
		}
	}
}
