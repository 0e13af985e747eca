/*
 * Finds the first EPG entry whose channel appears among the visible channels of the first type-1
 * remote, and copies that entry's start and end times into the given program.
 */
package com.hzy.tvmao.model.legacy.api.result;

import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.ChannelKey;
import com.seldeno.app.data.ObjectHeadData.EPGData;
import com.seldeno.app.data.ProgramData.PairProgram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgMatcher {
	
	
	public static ChannelBean matchProgram(List<EPGData> epgData, PairProgram pp){
		// Returns null and leaves pp unchanged when there is no such remote, when epgData is
		// empty, or when no entry matches.
		ChannelBean channel = null;
		Map<ChannelKey, ChannelBean> cache = new HashMap<ChannelKey, ChannelBean>();
		Device first = IrController.getInstance().getFirstType1Remote();
		boolean isFindFirst=false;
		
		if(first != null && epgData.size() > 0){
			cache=LineupManager.getInstance().getVisibleChannelMap(first.findRemote().getModelId(), isFindFirst);
			for(EPGData epg : epgData){
				//找出符合region的channel
				ChannelKey key = new ChannelKey();
				// Each entry is tried under channelKind 0 and then 1, and the first hit ends the
				// whole loop. For example, if entry 1 matches nothing and entry 2 matches under
				// kind 1, entry 2's times are copied.
				key.channelId = epg.cid;
				key.channelType = epg.ct;
				key.channelKind=0;
				
				channel = cache.get(key);
				if(channel!=null){
					pp.cdate=epg.startTime;
					pp.ndate=epg.endTime;
					break;
				}
				
				key.channelKind=1;
				channel = cache.get(key);
				if(channel!=null){
					pp.cdate=epg.startTime;
					pp.ndate=epg.endTime;
					break;
				}
			}
		}

		return channel;
	}
}
