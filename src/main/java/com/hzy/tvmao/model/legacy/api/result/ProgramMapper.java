package com.hzy.tvmao.model.legacy.api.result;

import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.ChannelKey;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.PlayingTimeData.EPGData;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProgramMapper {

	/**
	 * Appends to programList and never clears it. Entries with cid > 0 are looked up under kind 0
	 * and then kind 1, and each kind found adds its own Program, so one entry can yield two. All
	 * other entries are added as on-demand. With no lineup loaded (null map) no channel entry is
	 * found, so only on-demand entries are added.
	 */
	public static void mapPrograms(Collection<EPGData> tempEpgs,
			ProgramList programList) {

		Map<ChannelKey, ChannelBean> cache = new HashMap<ChannelKey, ChannelBean>();
		cache = LineupManager.getInstance().getLineupCacheMap();

		// One key object is mutated and reused for every lookup, which relies on ChannelKey
		// hashing and comparing by field values.
		ChannelKey key = new ChannelKey();

		AppLog.debug("Epgs size===" + tempEpgs.size());

		// 合并epg数据
		for (EPGData epg : tempEpgs) {
			ChannelBean channel;

			if (epg.cid > 0) {
				// 是频道的节目
				key.channelId = epg.cid;
				key.channelType = epg.ct;

				for (int i = 0; i < 2; i++) {
					key.channelKind = i;
					channel = cache == null ? null : cache.get(key);
					if (channel != null) {
						Program program = new Program();
						program.channelId = epg.cid;
						program.channelType = epg.ct;
						program.channelKind = (short) i;
						program.channelLevel = channel.level;
						program.cover = channel.name; //频道名
						program.description = channel.description;
						// state takes epg.tid and tid takes epg.rid. Keep this crossing when
						// editing.
						program.state = epg.tid;
						program.tid = epg.rid;
						program.name = epg.n;
						program.detail = epg.d;
						program.title = epg.t;
						program.rid = channel.number; //频道号
						program.startTime = epg.startTime;
						program.endTime = epg.endTime;
						program.thumb = epg.thumb;
						programList.getItems().add(program);
					}
				}
			} else {
				// 是点播的节目
				Program program = new Program();
				program.state = epg.tid;
				program.tid = epg.rid;
				program.name = epg.n;
				program.thumb=epg.thumb;
				programList.getItems().add(program);
			}
		}
	}
}
