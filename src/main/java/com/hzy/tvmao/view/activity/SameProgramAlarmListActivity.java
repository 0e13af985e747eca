/*
 * Lists the alarms passed in the intent through a PlaytimeAlarmAdapter, with the first alarm's
 * name as the title.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.view.adapter.PlaytimeAlarmAdapter;
import com.seldeno.app.gionee.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 相同节目预约列表
 */
public class SameProgramAlarmListActivity extends BaseActivity {

    private ListView alarmListView;

    /**
     * Starts empty and is replaced in initView by the list read from the intent.
     */
    private List<Alarm> alarmList = new ArrayList<Alarm>();

    PlaytimeAlarmAdapter adapter;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_program_alarm_list);
        setTitle(alarmList.get(0).name);
    }

    @Override
    public void initView() {
        // Callers must put the parcelable list under this exact key.
        alarmList = this.getIntent().getParcelableArrayListExtra("alaram_list");
        alarmListView = (ListView) this.findViewById(R.id.lv_alarm_list);
        adapter = new PlaytimeAlarmAdapter();
        // The adapter gets the list before it is attached to the ListView.
        adapter.setAlarms(alarmList);
        adapter.notifyDataSetChanged();
        alarmListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

}
