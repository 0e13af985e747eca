/*
 * Fetches one day's program schedule for the TV wall and caches it in ProgramDataManager. If the
 * lineup for this source has not been edited locally and the lineup id is positive, it requests by
 * lineup id. Otherwise it builds a channel list from the local LineupManager channels and requests
 * by channels. A reply with data is converted to a DaySchedule whose date and channels replace the
 * manager's lastUpdate and programsById, and that schedule is returned to the callback.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.model.legacy.api.ProgramProgress;
import com.hzy.tvmao.model.legacy.api.result.ChannelSchedule;
import com.hzy.tvmao.model.legacy.api.result.DaySchedule;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.data.ProgramData;

import java.util.ArrayList;
import java.util.List;

class ProgramDataTask extends ControlAction {

    final ProgramDataManager owner;
    final int sourceId;
    final String dateText;
    final int lineupId;


    ProgramDataTask(ProgramDataManager programDataManager, ControlCallback controlCallback, String programDataAction, int sp, int lineuId, String times) {
        super(programDataManager, controlCallback, programDataAction);
        this.owner = programDataManager;
        this.sourceId = sp;
        this.lineupId = lineuId;
        this.dateText = times;
    }

    @Override
    protected ControlResponseBean doRequest() {

        ApiResult ttResult = null;
        // The edited flag is stored per source id, so each source has its own choice between a
        // lineup request and a channel request.
        boolean isEdit = PrefStore.getInstance().getBoolean(PrefKeys.lineupEditedKey + sourceId, false);

        AppLog.debug("isEditted:" +isEdit + "-------- lineuiId is "+ lineupId);

        if(!isEdit && lineupId > 0) {
            // use the lineup request
            ttResult = ApiClient2.getProgramDataByLineup(String.valueOf(lineupId), dateText);

        } else {
            // otherwise upload the channels
            StringBuilder sb = new StringBuilder();
            List<ChannelBean> channelBeans = LineupManager.getInstance().getAllChannels();
            if (channelBeans != null && !channelBeans.isEmpty()) {
                for (ChannelBean b : channelBeans) {
                    // Only channels with state 0 are sent, as "channelId|hd|number," entries,
                    // and the last comma is cut. Example: two channels give "5|1|12,7|1|3".
                    if (b.state == 0) {
                        sb.append(b.channelId + "|" + (int) b.hd + "|" + b.number + ",");
                    }
                }
                // If no channel has state 0, the builder stays empty, no request is made and
                // ttResult stays null.
                if (sb.length() > 0) {
                    String channels = sb.substring(0, sb.length() - 1);
                    AppLog.debug("组拼频道上传，获取电视墙数据：  " + channels);
                    ttResult = ApiClient2.getProgramDataByChannels(channels, dateText);
                }
            }

        }

        // No channels to send, or no data back: nothing to schedule.
        if (ttResult == null || ttResult.data == null) {
            // Code 0 here means no request was sent. In both cases the manager's cached date and
            // programs are left as they were.
            return new ControlResponseBean(ttResult == null ? 0 : ttResult.code);
        }
        DaySchedule daySchedule = ProgramProgress.toDaySchedule((ProgramData) ttResult.data);
        owner.lastUpdate = daySchedule.getDate();
        ArrayList<ChannelSchedule> channelList = daySchedule.getChannels();
        // The map is cleared before it is refilled so that channels missing from the new day do
        // not linger. A later channel with the same name overwrites an earlier one.
        owner.programsById.clear();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelSchedule channel = channelList.get(i);
            owner.programsById.put(channel.getName(), channel);
        }
        return new ControlResponseBean(ttResult.code, ttResult.msg, daySchedule);
    }
}
