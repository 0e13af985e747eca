package com.hzy.tvmao.model.legacy.api;

import android.widget.ProgressBar;

import com.hzy.tvmao.model.legacy.api.result.ChannelSchedule;
import com.hzy.tvmao.model.legacy.api.result.DaySchedule;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramData.PairProgram;

import java.util.Date;
import java.util.HashMap;

/**
 * The TV wall's day schedule: one ChannelSchedule per tab (named by the tab title), the first tab
 * holding every programme and the others one category (typeId) each, the last the rest. Programmes
 * are grouped by resId, so the channels airing one programme share a group. Also draws the
 * progress of a programme between its start and end.
 */
public class ProgramProgress {

    public static String tabTitle1 = "热播";
    public static String tabTitle2 = "电视剧";
    public static String tabTitle3 = "电影";
    public static String tabTitle4 = "栏目";
    public static String tabTitle5 = "体育";
    public static String tabTitle6 = "少儿";
    public static String tabTitle7 = "新闻";
    public static String tabTitle8 = "纪录片";
    public static String tabTitle9 = "财经";
    public static String tabTitle10 = "其他";

    /** typeId of tabs 2..9; tab 1 takes all, tab 10 every other typeId. */
    private static final int[] TYPE_IDS = {11, 51, 12, 13, 14, 15, 16, 17};

    /** The programme last picked under each key, and when. */
    static final HashMap<Object, PairProgram> records = new HashMap<Object, PairProgram>();
    static final HashMap<Object, Date> recordTimes = new HashMap<Object, Date>();

    public static DaySchedule toDaySchedule(ProgramData data) {
        DaySchedule day = new DaySchedule(data.now != null ? data.now : new Date());
        String[] titles = {tabTitle1, tabTitle2, tabTitle3, tabTitle4, tabTitle5, tabTitle6, tabTitle7, tabTitle8, tabTitle9, tabTitle10};
        ChannelSchedule[] schedules = new ChannelSchedule[titles.length];
        for (int i = 0; i < titles.length; i++) {
            schedules[i] = new ChannelSchedule(titles[i]);
            day.getChannels().add(schedules[i]);
        }
        if (data.list != null) {
            for (PairProgram p : data.list) {
                schedules[0].addProgram(p.resId, p);
                int tab = titles.length - 1;
                for (int i = 0; i < TYPE_IDS.length; i++) {
                    if (TYPE_IDS[i] == p.typeId) {
                        tab = i + 1;
                    }
                }
                schedules[tab].addProgram(p.resId, p);
            }
        }
        return day;
    }

    /** Sets the bar to the share (0..100) of begin..end that has passed at now. */
    public static void update(ProgressBar bar, Date begin, Date end, Date now) {
        int progress = 0;
        if (begin != null && end != null && now != null && end.after(begin)) {
            long done = (now.getTime() - begin.getTime()) * 100 / (end.getTime() - begin.getTime());
            progress = (int) Math.max(0, Math.min(100, done));
        }
        bar.setMax(100);
        bar.setProgress(progress);
    }

    public static void bindProgress(ProgressBar bar, PairProgram program, Date now) {
        update(bar, program.cdate, program.cedate, now);
    }

    public static void record(Object key, PairProgram program, Date time) {
        records.put(key, program);
        recordTimes.put(key, time);
    }
}
