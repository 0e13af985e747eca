/*
 * Fetches the programs now playing on a list of channels in one request and indexes the answer for
 * lookup. The channels are encoded into one query string and sent with a fixed "0" second
 * argument. The returned pairs go into a HashMap keyed by channel ID, HD flag and country. The
 * code and message come straight from the API.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.data.PlayingProgramData.PairPlayingProgram;

import java.util.HashMap;
import java.util.List;

class PlayingProgramsTask extends KeyedTask {
    final ImageFetcher fetcher;
    final List list;

    PlayingProgramsTask(ImageFetcher imageFetcher, ControlCallback controlCallback, String key, List list) {
        super(imageFetcher, controlCallback, key);
        this.fetcher = imageFetcher;
        this.list = list;
    }

    @Override
    protected ControlResponseBean execute() {
        // Despite its name, this variable only serves as the index of the loop below; the bean's
        // code comes from the API result.
        int respCode = 0;
        StringBuilder sbuilder = new StringBuilder();
        // Only type 0 channels are queried. Each one is appended as "channelId|isHd|country,", and
        // the trailing comma is cut off below (an empty list sends an empty query).
        for (ChannelBean channelBean : (List<ChannelBean>) this.list) {
            if (channelBean.type == 0) {
                sbuilder.append(channelBean.channelId + "|" + (int) channelBean.hd + "|" + channelBean.ctrid + ",");
            }
        }
        // For example, "12|1|86,7|0|86," becomes "12|1|86,7|0|86". Math.max keeps the end index at
        // 0 when the builder is empty.
        ApiResult fetchPlayingPrograms = ApiClient2.fetchPlayingPrograms(sbuilder.substring(0, Math.max(sbuilder.length() - 1, 0)), "0");
        HashMap hashMap = null;
        if (fetchPlayingPrograms.isSuccess()) {
            List list = ((PlayingProgramData) fetchPlayingPrograms.data).pgs;
            hashMap = new HashMap();
            while (respCode < list.size()) {
                PairPlayingProgram pairPlayingProgram = (PairPlayingProgram) list.get(respCode);
                // The three parts are joined without separators, so cid 12, ishd 1 and ctry 86
                // give the key "12186". Callers must build the same string to look up a channel.
                hashMap.put(String.valueOf(pairPlayingProgram.cid) + String.valueOf(pairPlayingProgram.ishd) + pairPlayingProgram.ctry, pairPlayingProgram);
                respCode++;
            }
        }
        // On failure the map stays null, so the callback gets null data along with the API's code.
        return new ControlResponseBean(fetchPlayingPrograms.code, fetchPlayingPrograms.msg, hashMap);
    }
}
