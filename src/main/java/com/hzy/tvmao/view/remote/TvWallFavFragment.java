/*
 * Shows the user's favorite channels and programs in a pull-to-refresh list inside a
 * MultiStateView. A first load through bindListeners fetches from offset 0 with FavFullCallback.
 * Later pages come through loadMoreChannels and loadMorePrograms, whose callbacks filter out
 * entries with no visible channel, append the rest to channelBean or programBean and move the
 * matching start offset; every callback then rebuilds the adapter's whole list from both beans.
 * initViews posts onViewReady, which runs onRefresh, so the controller and adapter exist only
 * after that posted task has run.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.control.FavChannelControl;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.bean.FavPageChannelBean;
import com.hzy.tvmao.control.bean.FavPageProgramBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationObserver;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.adapter.FavPageAdapter;
import com.hzy.tvmao.view.adapter.LoadMoreCallback;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.TvWallFavList;
import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram.ChannelPlaying;
import com.seldeno.app.gionee.R;

import java.util.Collections;
import java.util.Iterator;

/**
 * 电视墙界面
 */
public class TvWallFavFragment extends AbstractRemoteView implements NotificationObserver, LoadMoreCallback {

    /**
     * This is resolved once, when the class loads, from the app instance's resources, so
     * TmApp.getInstance() must already return that instance by then.
     */
    public static final String collectionsTitle = TmApp.getInstance().getResources().getString(R.string.content_text_collections);
    PullToRefreshListView listView;
    MultiStateView stateView;

    /**
     * When both beans are null, no load has started yet; bindListeners creates them and reload
     * clears them.
     */
    FavPageChannelBean channelBean;
    FavPageProgramBean programBean;

    private int pageSize = 6;
    private int filterId = -1;
    /**
     * These are the next paging offsets, each replaced by the start value of the latest response
     * of its kind.
     */
    private int channelStart = 0;
    private int programStart = 0;
    private FavChannelControl controller;
    FavPageAdapter adapter;

    public TvWallFavFragment(Context context, RemoteCallback callback, String titleId) {
        super(context, callback, titleId);
    }

    @Override
    public void initViews() {
        // onEvent tests the same five types, so a type registered here but left out there would be
        // ignored.
        NotificationCenter.getInstance().register(this, NotificationType.FAV_CHANGED);
        NotificationCenter.getInstance().register(this, NotificationType.FAV_CHANNEL_CHANGED);
        NotificationCenter.getInstance().register(this, NotificationType.FAV_PROGRAM_CHANGED);
        NotificationCenter.getInstance().register(this, NotificationType.LINEUP_CHANGED);
        NotificationCenter.getInstance().register(this, NotificationType.CHANNEL_VISIBILITY_CHANGED);
        stateView = (MultiStateView) findChildView(R.id.program_stateview);
        listView = (PullToRefreshListView) stateView.findViewById(R.id.tvwall_program_listview);
        PtrUtil.setupPullToRefresh(listView);
        UiHandler.post(new InitRunnable(this));
    }

    @Override
    public void onUpdate() {
        listView.setOnRefreshListener(new PullRefreshListener(this));
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tvwall_program_refresh).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onRefresh() {
        // Each call replaces the controller and adapter but keeps the beans and offsets.
        controller = new FavChannelControl();
        adapter = new FavPageAdapter(this, getContext());
        listView.setAdapter(adapter);
        delayedRefresh();
    }

    private void delayedRefresh() {
        UiHandler.postDelayed(new StartRefreshTask(this), 300);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tvwall_program;
    }

    /**
     * Clearing both beans is what lets bindListeners start over; without it, the call below does
     * nothing.
     */
    public void reload() {
        channelBean = null;
        programBean = null;
        bindListeners();
    }

    @Override
    public void bindListeners() {
        // A load starts only when both beans are null, so repeated calls while data is held send
        // no request. controller must already exist, which means onRefresh has run.
        if (channelBean == null && programBean == null) {
            channelBean = new FavPageChannelBean();
            programBean = new FavPageProgramBean();
            channelStart = programStart = 0;
            controller.loadFavChannels(channelStart, filterId, 0, new FavFullCallback(this));
        }

    }

    @Override
    public void loadMoreChannels() {
        // Example: if the first response's channel start was 6, this asks from 6 with pageSize 6,
        // and that response's start then replaces channelStart.
        controller.loadFavChannels(channelStart, pageSize, 1, new FavChannelCallback(this));
    }

    @Override
    public void loadMorePrograms() {
        // This works like loadMoreChannels, but with programStart, 2 as the third argument and
        // FavProgramCallback.
        controller.loadFavChannels(programStart, pageSize, 2, new FavProgramCallback(this));
    }

    @Override
    public void onViewReady() {
        onRefresh();
    }

    /**
     * Filters the response's program list in place, then appends it to the programBean field;
     * inside the loop, the local programBean shadows that field. Each program's entries are
     * sorted, then each entry is looked up with 1 and then 0 as the last findChannel argument
     * until one has hidden 0. Example: with entries A and B, where A finds nothing and B's first
     * lookup is visible, the program is kept. A program with an empty list keeps channel null and
     * is removed.
     */
    void addPrograms(TvWallFavList list) {

        Iterator<TvWallFavProgram> iterator = list.programDatas.list.iterator();
        ChannelBean channel;
        while (iterator.hasNext()) {
            TvWallFavProgram programBean = iterator.next();
            channel = null;
            Collections.sort(programBean.list);
            for (int i = 0; i < programBean.list.size(); i++) {
                ChannelPlaying channelPlaying = programBean.list.get(i);
                channel = LineupManager.getInstance().findChannel(channelPlaying.cid, channelPlaying.ctry, 1);
                if (channel != null && channel.hidden == 0) {
                    break;
                }
                channel = LineupManager.getInstance().findChannel(channelPlaying.cid, channelPlaying.ctry, 0);
                if (channel != null && channel.hidden == 0) {
                    break;
                }
            }
            // channel holds the result of the last lookup made. The program is removed when that
            // result is null or hidden, meaning no visible channel was found.
            if (channel == null || channel.hidden != 0) {
                iterator.remove();
            }
        }

        // This runs after filtering, so the bean receives only programs with a visible channel; an
        // isEnd of 1 marks the last page.
        programBean.setEnd(list.programDatas.isEnd == 1);
        programBean.setOrAddProgramList(list.programDatas.list);
        programBean.setRefreshDate(list.programDatas.nowTime);
        // The response's start is the next offset.
        programStart = list.programDatas.start;
    }

    /**
     * Keeps a channel only when findChannel, given its cid, ctry and ishd, returns one whose
     * hidden value is not 1. Every other entry is removed from the response list before the list
     * goes to channelBean, which must be non-null.
     */
    final void addChannels(TvWallFavList list) {
        Iterator<TvWallFavChannel> iterator = list.channelDatas.list.iterator();
        ChannelBean channel;
        while (iterator.hasNext()){
            TvWallFavChannel favChannel = iterator.next();
            channel = LineupManager.getInstance().findChannel(favChannel.cid, favChannel.ctry, favChannel.ishd);
            if(channel != null && channel.hidden != 1){
                continue;
            }
            iterator.remove();
        }

        channelBean.setRefreshDate(list.channelDatas.nowTime);
        channelBean.setOrAddChannelList(list.channelDatas.list);
        channelBean.setEnd(list.channelDatas.isEnd == 1);
        // Replaced by the response's start value, the next offset, as programStart is.
        channelStart = list.channelDatas.start;
    }

    @Override
    public void onEvent(NotificationEvent event) {
        // A null event or any other type is ignored. A match only schedules delayedRefresh and
        // does not clear the beans.
        if (event != null && (event.type == NotificationType.FAV_CHANGED
                || event.type == NotificationType.FAV_CHANNEL_CHANGED
                || event.type == NotificationType.FAV_PROGRAM_CHANGED
                || event.type == NotificationType.LINEUP_CHANGED
                || event.type == NotificationType.CHANNEL_VISIBILITY_CHANGED)) {
            delayedRefresh();
        }
    }

    @Override
    public void loadData() {
        // onRefresh creates adapter, so it must have run before this is called.
        adapter.notifyDataSetChanged();
    }
}
