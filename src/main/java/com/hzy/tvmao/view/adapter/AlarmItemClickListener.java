/*
 * Opens the program detail page when an alarm row is tapped. It builds a minimal PairProgram from
 * the alarm's resource id, type id and name, then passes it to ProgramDetailNavigator with
 * DETAIL_PAGE_THIRD.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData;

class AlarmItemClickListener implements View.OnClickListener {
	final PlaytimeAlarmAdapter adapter;
	final int position;

	AlarmItemClickListener(PlaytimeAlarmAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Alarm a = ((ListEntry) adapter.getItem(position)).alarm;
		// Header entries carry a null alarm; this check skips them.
		if(a!=null){
			ProgramData.PairProgram program = new ProgramData.PairProgram();
			program.resId = a.resId;
			program.typeId = (short) a.typeId;
			program.sn = a.name;
			ProgramDetailNavigator.openDetail(program, v.getContext(), ProgramDetailNavigator.DETAIL_PAGE_THIRD);
		}
	}

}
