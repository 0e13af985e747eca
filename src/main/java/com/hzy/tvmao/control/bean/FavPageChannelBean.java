/*
 * Collects pages of favourite channels for one list. setOrAddChannelList appends each page to the
 * same list, and the refresh date and end flag describe the latest state.
 */
package com.hzy.tvmao.control.bean;

import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavPageChannelBean {

    /**
     * Starts as an empty list and is never set to null here, so setOrAddChannelList always
     * appends.
     */
    private List<TvWallFavChannel> channelList = new ArrayList<>();

    private Date mRefreshDate;

    public Date getRefreshDate() {
        return mRefreshDate;
    }

    public void setRefreshDate(Date mRefreshDate) {
        this.mRefreshDate = mRefreshDate;
    }

    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public List<TvWallFavChannel> getChannelList() {
        return channelList;
    }

    /**
     * Appends into the held list with addAll, so passing null throws NullPointerException. The
     * list returned earlier by getChannelList grows as well.
     */
    public void setOrAddChannelList(List<TvWallFavChannel> channelList) {
        if(this.channelList == null)
            this.channelList = channelList;
        else
            this.channelList.addAll(channelList);
    }

}
