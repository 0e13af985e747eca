/*
 * Enables or disables remote-control widgets during a view walk so that only the widget for one
 * key is active. NavView pads are handled whole: only the direction or OK matching the key stays
 * enabled, and their children are skipped. For any other view, TwoKeyView and TwoKeyViewHorizontal
 * containers get a normal or a disabled background. Then every view whose tag is a String is
 * enabled exactly when that tag equals the key.
 */
package com.hzy.tvmao.utils;

import android.view.View;

import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.gionee.R;

/**
 * Traverse the views to check the state of the keys in order to disable the
 * useless one.
 */
final class KeyStateVisitor implements ViewVisitor {

    /**
     * Compared with view tags. It must be non-null whenever a non-NavView view with a String tag
     * is visited, because equals is called on it.
     */
    final String key;

    KeyStateVisitor(String key) {
        this.key = key;
    }

    @Override
    public TraversalResult onTraversalView(View v, ViewType viewType,
            int depth) {
        TraversalResult ret = null;
        if (v instanceof NavView) {
            NavView navView = (NavView) v;
            // Exactly one part of the pad stays enabled. For example, key "navigate_up" enables up
            // and disables left, right, down and OK.
            if ("navigate_left".equals(key)) {
                navView.setLeftEnable(true);
                navView.setRightEnable(false);
                navView.setUpEnable(false);
                navView.setDownEnable(false);
                navView.setOkEnable(false);
            } else if ("navigate_right".equals(key)) {
                navView.setLeftEnable(false);
                navView.setRightEnable(true);
                navView.setUpEnable(false);
                navView.setDownEnable(false);
                navView.setOkEnable(false);
            } else if ("navigate_up".equals(key)) {
                navView.setLeftEnable(false);
                navView.setRightEnable(false);
                navView.setUpEnable(true);
                navView.setDownEnable(false);
                navView.setOkEnable(false);
            } else if ("navigate_down".equals(key)) {
                navView.setLeftEnable(false);
                navView.setRightEnable(false);
                navView.setUpEnable(false);
                navView.setDownEnable(true);
                navView.setOkEnable(false);
            } else if ("ok".equals(key)) {
                navView.setLeftEnable(false);
                navView.setRightEnable(false);
                navView.setUpEnable(false);
                navView.setDownEnable(false);
                navView.setOkEnable(true);
            } else {
                // Any key that is not a navigation key, such as "power", disables the whole pad.
                navView.setAllEnable(false);
            }
            // Children are not visited, so tagged views inside a NavView are never changed by the
            // String-tag rule below.
            ret = TraversalResult.IGNORE_CHILDREN;
        } else {
            if (v instanceof TwoKeyView) {
                // findViewWithTag matches the view itself as well as its descendants, so the
                // background is normal when the key's button is inside the container.
                v.setBackgroundResource(v.findViewWithTag(key) != null ? R.drawable.remoter_ch_vol_bkg
                        : R.drawable.remoter_ch_vol_bkg_disable);
            } else if (v instanceof TwoKeyViewHorizontal) {
                v.setBackgroundResource(v.findViewWithTag(key) != null ? R.drawable.remoter_ch_vol_bkg_horizontal
                        : R.drawable.remoter_ch_vol_bkg_disable_horizontal);
            }

            // Views with no tag or a non-String tag are left as they are. This branch returns
            // null, so the walk continues into their children.
            if (v.getTag() instanceof String) {
                String curTag = (String) v.getTag();
                if (!key.equals(curTag)) {
                    v.setEnabled(false);
                } else {
                    v.setEnabled(true);
                }
            }
        }
        return ret;
    }

}
