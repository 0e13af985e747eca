/*
 * Shows the channel schedule stored for this view's title in a pull-to-refresh list inside a
 * MultiStateView. initViews finds the views and attaches a ProgramAdapter, and onUpdate then wires
 * the pull and retry listeners, which need those views. bindListeners ends any refresh, reads the
 * schedule from ProgramDataManager and shows it, or shows the error view when none is stored.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;

import com.hzy.tvmao.control.ProgramDataManager;
import com.hzy.tvmao.model.legacy.api.result.ChannelSchedule;
import com.hzy.tvmao.model.legacy.api.result.ProgramGroup;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.adapter.ProgramAdapter;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 电视墙界面
 */
public class LegacyTvWallFragment extends AbstractRemoteView {

    /**
     * Shows a schedule held by ProgramDataManager and keyed by this view's title. It never fetches
     * the data itself; refreshes go to callback.onCompleted.
     */
    MultiStateView stateView;
    private PullToRefreshListView listView;
    private ProgramAdapter adapter;

    public LegacyTvWallFragment(Context context, RemoteCallback callback, String titleId) {
        super(context, callback, titleId);
    }

    @Override
    public void initViews() {
        stateView = (MultiStateView) findChildView(R.id.program_stateview);
        listView = (PullToRefreshListView) stateView.findViewById(R.id.tvwall_program_listview);
        PtrUtil.setupPullToRefresh(listView);
        adapter = new ProgramAdapter(getContext(), getTitle());
        listView.setAdapter(adapter);
    }

    @Override
    public void onUpdate() {
        // This needs initViews to have run first, because listView and stateView are dereferenced
        // here. The retry button lives in the ERROR child of the state view.
        listView.setOnRefreshListener(new LegacyRefreshListener(this));
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tvwall_program_refresh).setOnClickListener(new LegacyRetryListener(this));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tvwall_program;
    }

    @Override
    public void bindListeners() {
        if (listView != null) {
            listView.onRefreshComplete();
            PtrUtil.updateLastUpdatedLabel(listView);
        }
        // When there is no schedule for this title, the error view, which holds the retry button,
        // is shown.
        ChannelSchedule schedule = ProgramDataManager.getInstance().getProgramById(getTitle());
        if (schedule != null) {
            // Switches to CONTENT only when another state is showing.
            if (stateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                stateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            List<ProgramGroup> list = schedule.getGroups();
            adapter.setItems(list);
        } else {
            stateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void onViewReady() {
        if (listView != null) {
            // bindListeners ends this indicator again.
            listView.setRefreshingWithoutCallback();
        }
    }

    @Override
    public void loadData() {
        // Only redraws the adapter's current items; the data itself comes in through
        // bindListeners.
        adapter.notifyDataSetChanged();

    }

}
