/*
 * Shows the user's favourite channels and programs in a pull-to-refresh list. Entries are fetched
 * through FavChannelControl, and only those that resolve to a visible channel on the bound TV
 * device are kept. initData builds the controller and adapter and starts a first load.
 * handleChannelData and handleProgramData filter a fetched TvWallFavList, merge it into
 * channelPage and programPage, and store the returned start offsets that loadMoreChannels and
 * loadMorePrograms send for the next page. Favourite-change notifications put the list back into
 * its refreshing state.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.FavChannelControl;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.bean.FavPageChannelBean;
import com.hzy.tvmao.control.bean.FavPageProgramBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.PtrUtil;
import com.hzy.tvmao.view.adapter.FavPageAdapter;
import com.hzy.tvmao.view.adapter.LoadMoreCallback;
import com.hzy.tvmao.view.lib.pulltorefresh.PullToRefreshListView;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.TvWallFavList;
import com.seldeno.app.gionee.R;

import java.util.Collections;
import java.util.Iterator;

public class UserFavActivity extends BaseActivity implements LoadMoreCallback {

    MultiStateView stateView;
    PullToRefreshListView programListView;
    FavPageChannelBean channelPage;
    FavPageProgramBean programPage;

    FavPageAdapter adapter;
    private FavChannelControl favController;

    /**
     * tvTypeId is set in initViews from preferences (-1 when unset). categoryId stays -1 and is
     * passed as the second argument of the first load, where the load-more calls pass pageSize.
     */
    private int tvTypeId, categoryId = -1;
    private int pageSize = 6;
    /**
     * Next-page offsets: loadData resets both to 0, and the handle methods replace them with the
     * start value from each response.
     */
    private int channelStart = 0, programStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both types registered here are the only ones onNotification reacts to.
        NotificationCenter.getInstance().register(this, NotificationType.FAV_CHANNEL_CHANGED);
        NotificationCenter.getInstance().register(this, NotificationType.FAV_PROGRAM_CHANGED);

        setContentView(R.layout.activity_use_fav);
    }

    @Override
    public void initViews() {
        setActionBarTitle("我的收藏");
        stateView = (MultiStateView) findViewById(R.id.program_stateview);
        programListView = (PullToRefreshListView) stateView.findViewById(R.id.tvwall_program_listview);
        PtrUtil.setupPullToRefresh(programListView);

        TextView footerView = new TextView(this);
        footerView.setHeight(DensityUtils.dip2px(20.0F));
        footerView.setBackgroundColor(TmApp.getInstance().getResources().getColor(R.color.cn_white));
        // The footer is added as non-selectable, so it only acts as a 20dp white spacer below the
        // last row.
        programListView.getRefreshableView().addFooterView(footerView, null, false);

        // Every findChannelOnDevice lookup in the handle methods filters against this device id.
        tvTypeId = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);

    }

    @Override
    public void bindListeners() {

        programListView.setOnRefreshListener(new UserFavRefreshListener(this));
        // The retry button lives inside the ERROR state view, so it is looked up through
        // stateView.getView rather than the activity.
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tvwall_program_refresh).setOnClickListener(new UserFavRetryListener(this));
    }

    @Override
    public void initData() {

        favController = new FavChannelControl();
        adapter = new FavPageAdapter(this, this, true);
        programListView.setAdapter(adapter);

        reloadData(false);
    }

    public void reloadData(boolean showStateview) {

        // Nulling both pages is what lets loadData pass its guard. Without this, a second call
        // would send no request.
        channelPage = null;
        programPage = null;
        loadData(showStateview);
    }

    private void loadData(boolean showStateview) {

        // While a load is already under way (pages non-null), the call does nothing, which keeps
        // repeated calls from sending duplicate first-page requests.
        if (channelPage == null && programPage == null) {
            channelPage = new FavPageChannelBean();
            programPage = new FavPageProgramBean();
            programStart = 0;
            channelStart = 0;
            // The first request uses offset 0 and mode 0, while the load-more calls use modes 1
            // and 2. showStateview is handed to the response listener.
            favController.loadFavChannels(channelStart, categoryId, 0, new UserFavResponseListener(this, showStateview));
        }
    }

    void handleChannelData(final TvWallFavList result) {

        // Channels are removed through the iterator, so result.channelDatas.list itself shrinks
        // before it reaches channelPage. A channel is dropped when the lookup on tvTypeId finds
        // nothing or returns hidden == 1.
        for (Iterator<TvWallFavList.TvWallFavChannel> iter = result.channelDatas.list.iterator(); iter.hasNext(); ) {
            TvWallFavList.TvWallFavChannel channel = iter.next();
            ChannelBean newChannelBean = LineupManager.getInstance().findChannelOnDevice(channel.cid, channel.ctry, channel.ishd, tvTypeId);
            if (newChannelBean == null || newChannelBean.hidden == 1) {
                iter.remove();
            }
        }

        channelPage.setRefreshDate(result.channelDatas.nowTime);
        channelPage.setOrAddChannelList(result.channelDatas.list);
        channelPage.setEnd(result.channelDatas.isEnd == 1);
        // The returned start becomes the offset sent by the next loadMoreChannels call.
        channelStart = result.channelDatas.start;
    }

    void handleProgramData(final TvWallFavList result) {

        for (Iterator<TvWallFavList.TvWallFavProgram> iter = result.programDatas.list.iterator(); iter.hasNext(); ) {

            TvWallFavList.TvWallFavProgram program = iter.next();
            ChannelBean newChannelBean = null;
            // Sorting each program's channel list in its natural order decides which visible
            // channel wins. The search below stops at the first match.
            Collections.sort(program.list);

            for (int i = 0; i < program.list.size(); ++i) {

                TvWallFavList.TvWallFavProgram.ChannelPlaying channelPlaying = program.list.get(i);
                // Each channel is tried first with the HD flag 1 and then with 0. Example:
                // channels A, B; A HD null, A SD hidden, B HD visible gives a break with B, and
                // the program is kept.
                newChannelBean = LineupManager.getInstance().findChannelOnDevice(channelPlaying.cid, channelPlaying.ctry, 1, tvTypeId);
                if (newChannelBean != null && newChannelBean.hidden == 0)
                    break;
                newChannelBean = LineupManager.getInstance().findChannelOnDevice(channelPlaying.cid, channelPlaying.ctry, 0, tvTypeId);
                if (newChannelBean != null && newChannelBean.hidden == 0)
                    break;

            }
            // A program is dropped when its final lookup returned null or a hidden channel. An empty
            // channel list also leaves null, so that program is dropped too.
            if (newChannelBean == null || newChannelBean.hidden != 0) {
                iter.remove();
            }
        }

        programPage.setEnd(result.programDatas.isEnd == 1);
        programPage.setOrAddProgramList(result.programDatas.list);
        programPage.setRefreshDate(result.programDatas.nowTime);
        // programStart, like channelStart, takes the returned start as the next offset.
        programStart = result.programDatas.start;
    }

    @Override
    public void loadMoreChannels() {
        // Channels are fetched with mode 1 and programs with mode 2, each from its own stored
        // offset and with pageSize as the count.
        favController.loadFavChannels(channelStart, pageSize, 1, new UserFavChannelResponseListener(this));
    }

    @Override
    public void loadMorePrograms() {
        favController.loadFavChannels(programStart, pageSize, 2, new UserFavProgramResponseListener(this));
    }

    @Override
    public void onNotification(NotificationEvent event) {

        // Null events are ignored. A matching event only puts the list into its refreshing state;
        // the actual reload is left to the refresh listener.
        if (event != null && (event.type == NotificationType.FAV_CHANNEL_CHANGED || event.type == NotificationType.FAV_PROGRAM_CHANGED)) {
            programListView.setRefreshing();
        }
    }
}
