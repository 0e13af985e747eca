/*
 * Fetches the play times of one object, passing 0 and count as the last two arguments. The TV
 * entries of the response are mapped into a ProgramList by ProgramMapper.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.model.legacy.api.result.ProgramList;
import com.hzy.tvmao.model.legacy.api.result.ProgramMapper;
import com.seldeno.app.data.PlayingTimeData;

class PlayingTimesTask extends KeyedTask {
    final int count;
    final ImageFetcher fetcher;
    final String id;
    final short type;

    PlayingTimesTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, short type, String id, int count) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.type = type;
        this.id = id;
        this.count = count;
    }

    @Override
    protected ControlResponseBean execute() {
        ApiResult addStillsData = ApiClient2.fetchPlayingTimes(this.type, this.id, 0, this.count);
        // The list is created first, so the bean always carries a ProgramList, and it stays empty
        // when the response has no data. Callers must check the code rather than test for null.
        ProgramList programList = new ProgramList();
        if (addStillsData.data != null) {
            ProgramMapper.mapPrograms(((PlayingTimeData) addStillsData.data).tvs, programList);
        }
        return new ControlResponseBean(addStillsData.code, addStillsData.msg, programList);
    }
}
