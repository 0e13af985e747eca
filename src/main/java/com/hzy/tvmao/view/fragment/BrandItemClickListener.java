/*
 * Reacts to a tap in the main brand list by starting the matching remote lookup on
 * ChooseBrandFragment.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.utils.AnalyticsUtils;

class BrandItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseBrandFragment fragment;
    BrandItemClickListener(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position 0 is the header view added in initViews, so taps on it are ignored and every
        // other row maps to brandItems at position - 1; position 3 reads brandItems.get(2).
        if (position > 0) {
            AnalyticsUtils.reportBpChoose(fragment.deviceType.type);
            // Device type 5 takes the separate searchOnline path; every other type asks for
            // remotes and passes the raw list position on so the reply can find the row again.
            if (fragment.deviceType.type == 5) {
                fragment.searchOnline(fragment.brandItems.get(position - 1).brandId, fragment.brandItems.get(position - 1).cname);
            } else {
                fragment.requestRemotes(fragment.deviceType.type,
                        fragment.brandItems.get(position - 1).brandId, position);
            }
        }
    }
}
