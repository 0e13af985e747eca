/*
 * Base activity that passes its create, start, stop and destroy callbacks to each
 * LifecycleListener in its list, after the platform's own handling has run.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

abstract class LifecycleActivity extends Activity {
	private final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listeners run after super.onCreate, so they see an activity whose base setup is done.
		for (LifecycleListener listener : listeners)
			listener.onActivityCreated(this);
	}
	
	@Override
	protected void onDestroy() {
		// Here too super runs first, and the listeners are told afterwards.
		super.onDestroy();
		for (LifecycleListener listener : listeners)
			listener.onActivityDestroyed(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		for (LifecycleListener listener : listeners)
			listener.onActivityStarted(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		for (LifecycleListener listener : listeners)
			listener.onActivityStopped(this);
	}
}
