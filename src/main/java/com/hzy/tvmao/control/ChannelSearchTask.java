/*
 * Task started by ImageFetcher.loadChannel that fetches the channel data for one ID and hands the
 * API result to the bean's ApiResult constructor.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;

class ChannelSearchTask extends KeyedTask {
    final String id;
    final ImageFetcher fetcher;

    ChannelSearchTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, String id) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.id = id;
    }

    @Override
    protected ControlResponseBean execute() {
        return new ControlResponseBean(ApiClient2.fetchChannelData(this.id));
    }
}
