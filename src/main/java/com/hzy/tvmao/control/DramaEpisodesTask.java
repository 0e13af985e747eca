/*
 * Task started by ImageFetcher.loadDramaEpisode that fetches one page of episodes for a show ID
 * and hands the API result to the bean's ApiResult constructor.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

class DramaEpisodesTask extends KeyedTask {
    final String id;
    final int page;
    final ImageFetcher fetcher;

    DramaEpisodesTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, String id, int page) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.id = id;
        this.page = page;
    }

    @Override
    protected ControlResponseBean execute() {
        return new ControlResponseBean(ApiClient2.fetchDramaEpisodes(this.id, this.page));
    }
}
