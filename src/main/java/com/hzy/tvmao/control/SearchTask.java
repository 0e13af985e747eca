/*
 * Runs a search for one keyword through ControlAction rather than KeyedTask. It reports code 1
 * whatever the API result was and passes the result's data through.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;

class SearchTask extends ControlAction {
    final SearchController controller;
    final String keyword;
    SearchTask(SearchController searchController, ControlCallback controlCallback, String key, String str) {
        super(searchController, controlCallback, key);
        this.controller = searchController;
        this.keyword = str;
    }

    @Override
    protected ControlResponseBean execute() {
        ApiResult searchResult = ApiClient2.fetchSearchResult(this.keyword);
        return new ControlResponseBean(1, "", searchResult.data);
    }

}
