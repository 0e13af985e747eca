/*
 * Handles a tap on one row of the grouped alarm list by reading that row's group from the activity
 * through the adapter. A group of several alarms opens a list screen holding all of them. A group
 * of one alarm is turned into a program reference and opens that program's detail page.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData;

import java.util.ArrayList;

class AlarmItemClickListener implements View.OnClickListener {
	
	final int position;
	final UserAlarmListAdapter adapter;
	
	AlarmItemClickListener(UserAlarmListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ArrayList alarmList = (ArrayList) adapter.activity.groupedAlarms.get(position);
		// Groups of two or more alarms go to the list screen, and a group of exactly one falls to
		// the else branch.
		if (alarmList.size() > 1) {
			Intent intent = new Intent(v.getContext(), SameProgramAlarmListActivity.class);
			intent.putParcelableArrayListExtra("alaram_list", alarmList);
			adapter.activity.startActivity(intent);
		} else {
			Alarm alarm = (Alarm) alarmList.get(0);
			if (alarm == null){
				return;
			}
			ProgramData.PairProgram program = new ProgramData.PairProgram();
			program.resId = alarm.resId;
			// The narrowing cast keeps only the low 16 bits of typeId.
			program.typeId = (short) alarm.typeId;
			program.sn = alarm.name;
			ProgramDetailNavigator.openDetail(program, v.getContext(), ProgramDetailNavigator.DETAIL_PAGE_THIRD);
		}
	}

}
