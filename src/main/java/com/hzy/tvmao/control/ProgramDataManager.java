/*
 * Lazily created singleton that starts program data fetches and keeps the latest result.
 * ProgramDataTask fills programsById, keyed by channel name, and sets lastUpdate to the schedule's
 * date. getProgramById reads whatever the most recent fetch with data stored.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.legacy.api.result.ChannelSchedule;

import java.util.Date;
import java.util.HashMap;

public class ProgramDataManager extends ControlApiBase{

    public static String programDataAction = "getProgramData";
    public static ProgramDataManager instance;
    public Date lastUpdate = new Date();
    /**
     * Replaced wholesale on each fetch that returns data, so a name missing from the latest
     * schedule returns null.
     */
    HashMap<String, ChannelSchedule> programsById = new HashMap<String, ChannelSchedule>();

    public static ProgramDataManager getInstance() {
        if (instance == null) {
            instance = new ProgramDataManager();
        }
        return instance;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public ChannelSchedule getProgramById(String str) {
        return this.programsById.get(str);
    }

    public void fetchProgramData(final int lineupId, final int sourceId, final String times, ControlCallback controlCallback) {
        ControlAction task = new ProgramDataTask(this, controlCallback, programDataAction, sourceId, lineupId, times);
        task.start();
    }
}
