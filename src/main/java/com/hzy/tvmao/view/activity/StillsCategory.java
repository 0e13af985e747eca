package com.hzy.tvmao.view.activity;

import com.seldeno.app.data.StillsData.Stills;

import java.util.List;

/**
 * Holds one stills category: its id and title, shown as "title/id" in the popup, and the stills
 * that fill the pager when it is chosen.
 */
class StillsCategory
{
    String title;

    int id;

    List<Stills> stills;

    public StillsCategory(int id, String title, List<Stills> stills)
    {
        this.title = title;
        this.id = id;
        this.stills = stills;
    }

}
