/*
 * Shows a program's votes in two pull-to-refresh lists, hot on pager page 0 and newest on page 1,
 * switched by a radio group that restyles the tab titles. initData reads the program from the
 * arguments and requests both lists; every vote request reports back to this fragment's
 * onResponse, which routes the result by task key into the matching list. Each list keeps its own
 * offset: pull-down resets it to 0 so the next result replaces the data, and each successful load
 * advances it so pull-up appends. A vote-list-changed notification resets both offsets, reloads
 * both lists and shows the newest page.
 */
package com.hzy.tvmao.view.fragment;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.VoteController;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.adapter.VoteAdapter;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票的列表页, 包含最新, 热门列表的展示
 */
public class VoteContainerFragment extends BaseFragment implements ControlCallback {
    /**
     * Assigned after the radio listener is installed; the listener reads it only when a check
     * changes.
     */
    ViewPager viewPager;
    RadioGroup titleGroup;
    ProgramData.PairProgram program;

    /**
     * All of its callbacks arrive at onResponse and are told apart by task key.
     */
    private VoteController voteController = new VoteController();

    private PullToRefreshListView hotListView, newListView;

    /**
     * 最新的数据
     */
    int newPage;
    View hotTab, newTab;
    RadioButton hotRadio, newRadio;
    /**
     * 最热的数据
     */
    int hotPage;
    /**
     * 每次加载的数量
     */
    private int pageSize = 10;

    private VoteAdapter hotAdapter, newAdapter;

    private ViewSwitcher newSwitcher, hotSwitcher;

    public static String voteDataKey = "DATA_KEY_VOTE";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_vote;
    }

    /**
     * Registers for vote list changes, wires the title radio group and builds the pager;
     * createHotTab and createNewTab also assign the list views, switchers and adapters that
     * bindListeners and onResponse rely on.
     */
    @Override
    public void initViews() {
        hotTab = rootView.findViewById(R.id.vote_list_tab_hot);
        newTab = rootView.findViewById(R.id.vote_list_tab_new);
        hotRadio = (RadioButton) rootView.findViewById(R.id.vote_rb_hot);
        newRadio = (RadioButton) rootView.findViewById(R.id.vote_rb_new);
        NotificationCenter.getInstance().register(this, NotificationType.voteListChanged);
        titleGroup = (RadioGroup) getView().findViewById(R.id.vote_title_rg);
        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case shows its own tab view, hides the other, bolds its radio and moves the
                // pager, hot to 0 and new to 1, matching the order the pages are added below.
                switch (checkedId) {
                    case R.id.vote_rb_hot:
                        hotTab.setVisibility(View.VISIBLE);
                        newTab.setVisibility(View.INVISIBLE);
                        hotRadio.setTextColor(getResources().getColor(R.color.tab_title_color_checked));
                        hotRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        newRadio.setTextColor(getResources().getColor(R.color.tab_title_color_normal));
                        newRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.vote_rb_new:
                        newTab.setVisibility(View.VISIBLE);
                        hotTab.setVisibility(View.INVISIBLE);
                        newRadio.setTextColor(getResources().getColor(R.color.tab_title_color_checked));
                        newRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        hotRadio.setTextColor(getResources().getColor(R.color.tab_title_color_normal));
                        hotRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        viewPager = (ViewPager) getView().findViewById(R.id.vote_container);
        // The order of pages added here defines the indices passed to setCurrentItem.
        List<View> listViews = new ArrayList<View>();
        listViews.add(createHotTab());
        listViews.add(createNewTab());
        VotePagerAdapter pagerAdapter = new VotePagerAdapter(this, listViews);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {
        // With no program in the arguments, both load methods below do nothing.
        program = (ProgramData.PairProgram) getArguments().getSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY);
        loadHotVotes();
        loadNewVotes();
    }

    @Override
    public void bindListeners() {
        // Pull-down stamps the current time on the refresh label, resets the offset to 0 and
        // reloads so onResponse replaces the list; pull-up reloads from the current offset and
        // appends.
        newListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(TmApp.getInstance(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(TmApp.getInstance().getResources().getString(R.string.text_ptrutil_updatetime) + label);
                newPage = 0;
                loadNewVotes();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNewVotes();
            }
        });
        hotListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(TmApp.getInstance(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(TmApp.getInstance().getResources().getString(R.string.text_ptrutil_updatetime) + label);
                hotPage = 0;
                loadHotVotes();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadHotVotes();
            }
        });
        viewPager.setOnPageChangeListener(new VotePageChangeListener(this));
        hotListView.setOnItemClickListener(new VoteDetailClickListener(this));
        newListView.setOnItemClickListener(new VoteDetailOpenListener(this));
        getView().findViewById(R.id.vote_create).setOnClickListener(new VoteAddClickListener(this));
    }

    /**
     * Does nothing without a program; otherwise it requests pageSize items using the running value
     * newPage.
     */
    final void loadNewVotes() {
        if (program != null) {
            voteController.fetchTimeVotes(program, newPage, pageSize, this);
        }
    }

    final void loadHotVotes() {
        if (program != null) {
            voteController.fetchHotVotes(program, hotPage, pageSize, this);
        }
    }

    /**
     * Routes by task key, and a key matching neither list is ignored. The switcher and the refresh
     * spinner are both updated before the ok check, so even a failed request ends the refresh.
     */
    @Override
    public void onResponse(ControlResponseBean response) {
        String taskKey = response.getTaskKey();
        if (taskKey.equals(VoteController.newVotesKey)) {
            newSwitcher.showNext();
            newListView.onRefreshComplete();

            if (response.isOk() && response.getData() instanceof ObjectVoteList) {
                ObjectVoteList votes = (ObjectVoteList) response.getData();
                // A page value of 0 marks a fresh load, so the list is replaced rather than
                // appended.
                if (newPage == 0) {
                    newAdapter.setData(votes);
                } else {
                    newAdapter.appendData(votes);
                }

                // A short page, with fewer than pageSize items, is taken as the end and disables
                // pull-up; for example 4 items with pageSize 10 leaves pull-down only. A null list
                // keeps both directions.
                if (votes.list != null && votes.list.size() < pageSize) {
                    newListView.setMode(Mode.PULL_FROM_START);
                } else {
                    newListView.setMode(Mode.BOTH);
                }
                // Advances by 10, the same as pageSize; for example, after loads of 10 and then 4
                // items newPage is 20. A failed response leaves it unchanged.
                newPage += 10;
            }
        }
        if (taskKey.equals(VoteController.hotVotesKey)) {
            hotSwitcher.showNext();
            hotListView.onRefreshComplete();

            if (response.isOk() && response.getData() instanceof ObjectVoteList) {
                ObjectVoteList votes = (ObjectVoteList) response.getData();
                if (hotPage == 0) {
                    hotAdapter.setData(votes);
                } else {
                    hotAdapter.appendData(votes);
                }
                if (votes.list != null && votes.list.size() < pageSize) {
                    hotListView.setMode(Mode.PULL_FROM_START);
                } else {
                    hotListView.setMode(Mode.BOTH);
                }
                hotPage += 10;
            }
        }
    }

    /**
     * Both tabs inflate the same layout. Each gets its own list, a switcher used as its empty view
     * and an adapter, and starts with both pull directions enabled.
     */
    private View createNewTab() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_vote_fragment_pager, null);
        newListView = (PullToRefreshListView) view.findViewById(R.id.vote_list);
        newListView.setMode(Mode.BOTH);
        newSwitcher = (ViewSwitcher) view.findViewById(R.id.vote_emptyview);
        newListView.setEmptyView(newSwitcher);
        newAdapter = new VoteAdapter();
        newListView.setAdapter(newAdapter);
        PtrUtil.setupPullToRefresh(newListView);
        return view;
    }

    /**
     * Mirrors createNewTab for the hot list, which is added to the pager first.
     */
    private View createHotTab() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_vote_fragment_pager, null);
        hotListView = (PullToRefreshListView) view.findViewById(R.id.vote_list);

        hotListView.setMode(Mode.BOTH);
        hotSwitcher = (ViewSwitcher) view.findViewById(R.id.vote_emptyview);
        hotListView.setEmptyView(hotSwitcher);
        hotAdapter = new VoteAdapter();
        hotListView.setAdapter(hotAdapter);
        PtrUtil.setupPullToRefresh(hotListView);
        return view;
    }

    /**
     * Resetting both offsets before initData makes the reloads replace rather than append; the
     * pager then shows the newest list.
     */
    @Override
    public void handleNotification(NotificationEvent event) {
        if (event.type == NotificationType.voteListChanged) {
            hotPage = 0;
            newPage = 0;
            initData();
            viewPager.setCurrentItem(1);
        }
    }

}
