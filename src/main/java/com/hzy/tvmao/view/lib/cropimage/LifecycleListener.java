package com.hzy.tvmao.view.lib.cropimage;

/**
 * Receives callbacks from LifecycleActivity. Each call comes after the matching Activity method
 * has run its superclass implementation.
 */
public interface LifecycleListener {
	/**
	 * @param activity The activity that called {@link android.app.Activity#onCreate(android.os.Bundle)}.
	 */
	public void onActivityCreated(LifecycleActivity activity);
	
	/**
	 * @param activity The activity that called {@link android.app.Activity#onDestroy()}.
	 */
	public void onActivityDestroyed(LifecycleActivity activity);
	
	/**
	 * @param activity The activity that called {@link android.app.Activity#onStart()}.
	 */
	public void onActivityStarted(LifecycleActivity activity);
	
	/**
	 * @param activity The activity that called {@link android.app.Activity#onStop()}.
	 */
	public void onActivityStopped(LifecycleActivity activity);
}
