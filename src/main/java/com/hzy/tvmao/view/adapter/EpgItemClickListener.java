/*
 * Opens the program detail screen when any guide row is tapped, reading the program from the view
 * tag set by EpgAdapter.getView and ignoring any other tag. It copies the program's name, type and
 * resource id, plus the adapter's channel type, id and country, into a PairProgram. Start and end
 * times are parsed the same way as in EpgAdapter.buildAlarm.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;

import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.ProgramData;

/**
 * 所有Epg Item的onClick Listener
 */
class EpgItemClickListener implements View.OnClickListener {
    final EpgAdapter adapter;

    // keep a reference to the current context
    final Context context;

    EpgItemClickListener(EpgAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;

    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof ChannelEpg.PG)) return;

        ChannelEpg.PG epg = (ChannelEpg.PG) tag;
        // 将EPG内容转换成节目信息
        ProgramData.PairProgram program = new ProgramData.PairProgram();
        program.sn = epg.name;
        program.typeId = epg.typeId;
        program.resId = epg.resId;
        program.ishd = adapter.channelType;
        program.cid = adapter.cid;
        program.ctry = adapter.country;
        program.cdate = DateUtils2.parseDateTime(adapter.channelDate
                + " " + epg.time);
        program.cedate = DateUtils2.parseDateTime(epg.edate
                + " " + epg.etime);
        // 打开节目详情
        ProgramDetailNavigator
                .openDetail(program, context, 2);
    }
}
