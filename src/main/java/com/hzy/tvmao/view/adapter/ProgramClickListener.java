/*
 * Opens the detail page for a tapped search-result program. The view's tag holds the Program,
 * whose fields are copied into a PairProgram. Then the soft keyboard is hidden, the detail page is
 * opened with page code 2, and a search analytics event is logged. ProgramListAdapter sets both
 * the tag and this listener on each row's layout.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;

import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData;

class ProgramClickListener implements View.OnClickListener {
	final ProgramListAdapter adapter;
	final Context context;

	ProgramClickListener(ProgramListAdapter adapter, Context context) {
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Object payload = v.getTag();
		// Views whose tag is missing or not a Program are ignored.
		if (payload != null && payload instanceof Program) {
			Program p = (Program) payload;
			ProgramData.PairProgram program = new ProgramData.PairProgram();
			program.typeId = p.state;
			program.resId = p.tid;
			program.sn = p.name;
			program.cid = p.channelId;
			program.ctry = p.channelType;
			program.ishd = p.channelKind;
			program.cdate = p.startTime;
			program.ndate = p.endTime;
			program.thumb = p.thumb;
			KeyboardUtils.hideKeyboard(v);
			ProgramDetailNavigator.openDetail(program, context, 2);
			AnalyticsUtils.logSimpleEvent(StatKeys.searchProgramNameEvent);
		}
	}
}
