/*
 * Visitor used while walking a BaseActivity's view tree to find its Toolbar: the first Toolbar
 * reached is stored on the activity, and the walk is told to stop.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.Toolbar;

import com.hzy.tvmao.utils.TraversalResult;
import com.hzy.tvmao.utils.ViewType;
import com.hzy.tvmao.utils.ViewVisitor;

class BaseActivityTraversalCallback implements ViewVisitor {

	final BaseActivity activity;

	BaseActivityTraversalCallback(BaseActivity activity){
		this.activity = activity;
	}

	@Override
    public TraversalResult onTraversalView(View v, ViewType type, int level) {
        // Every view that is not a Toolbar yields null rather than EXIT.
        TraversalResult result = null;
        if (v instanceof Toolbar) {
            activity.toolbar = (Toolbar) v;
            result = TraversalResult.EXIT;
        }
        return result;
	}
}
