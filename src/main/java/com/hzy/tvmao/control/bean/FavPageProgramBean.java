/*
 * Collects pages of favourite programs with an end flag and a refresh date. totalCount is stored
 * as set and is not derived from the list, so it can differ from getProgramList().size().
 */
package com.hzy.tvmao.control.bean;

import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavPageProgramBean {

    private int totalCount;

    private List<TvWallFavProgram> programList = new ArrayList<>();

    private Date mRefreshDate;

    public Date getRefreshDate() {
        return mRefreshDate;
    }

    public void setRefreshDate(Date mRefreshDate) {
        this.mRefreshDate = mRefreshDate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<TvWallFavProgram> getProgramList() {
        return programList;
    }

    /**
     * The list starts non-null and is not nulled here, so each page is appended with addAll; a
     * null argument throws NullPointerException.
     */
    public void setOrAddProgramList(List<TvWallFavProgram> programList) {
        if(this.programList == null)
            this.programList = programList;
        else
            this.programList.addAll(programList);
    }


}
