/*
 * Starts a set-top box search on every change to the search text, clearing the old results first.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.StringUtils;

class SearchStbTextWatcher implements TextWatcher {
    final SearchStbActivity activity;

    SearchStbTextWatcher(SearchStbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first means stale results never stay on screen while a request is in flight.
        activity.stbList.clear();
        activity.adapter.setStbList(activity.stbList);
        // Empty text stops after clearing, so no request is sent.
        if (TextUtils.isEmpty(s)) {
            activity.adapter.setStbList(activity.stbList);
        } else {
            AnalyticsUtils.logSimpleEvent(StatKeys.sfAzEvent);
            // The text is normalized before the request, and the area comes from the shared brand
            // info; each change sends its own request.
            activity.stbController.searchStb(StringUtils.normalize(s.toString()), BrandInfoBean.getInstance().areaid, new SearchStbResponseCallback(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
