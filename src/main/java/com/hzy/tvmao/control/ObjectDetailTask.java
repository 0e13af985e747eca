/*
 * Builds a program detail in two steps. The type code picks one of the ImageFetcher detail
 * fetches, then applyObjectHead adds the header for the same ID. The task returns code 1 with the
 * group when either step produced one, and code 0 otherwise.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.result.EpgGroup;

class ObjectDetailTask extends KeyedTask {
    final String id;
    final ImageFetcher fetcher;
    final boolean flag;
    final short type;

    ObjectDetailTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, short type, String id, boolean flag) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.type = type;
        this.id = id;
        this.flag = flag;
    }

    @Override
    protected ControlResponseBean execute() {
        // Starts as null, so an unknown type code goes straight to the header request. The result
        // then holds only the header, or is null if that request fails too.
        EpgGroup fetchMovieDetail = null;
        // The type code selects the detail source: drama, TV column, movie or competition.
        if (this.type == (short) 11) {
            fetchMovieDetail = this.fetcher.fetchDramaDetail(this.id);
        } else if (this.type == (short) 12) {
            fetchMovieDetail = this.fetcher.fetchTvColumnDetail(this.id);
        } else if (this.type == (short) 51) {
            fetchMovieDetail = this.fetcher.fetchMovieDetail(this.id);
        } else if (this.type == (short) 13) {
            fetchMovieDetail = this.fetcher.fetchCompetitionDetail(this.id);
        }
        fetchMovieDetail = this.fetcher.applyObjectHead(fetchMovieDetail, this.id, this.type, this.flag);
        return fetchMovieDetail == null ? new ControlResponseBean(0) : new ControlResponseBean(1, "", fetchMovieDetail);
    }

}
