package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.result.EpgGroup;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.PopMenuChannels;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one programme (opened by ProgramDetailNavigator): head and description from the
 * server, the channel that airs it (tap: switch the set-top box to it by IR), favourite, and the
 * list of play times.
 */
public class ProgramDetailActivity extends BaseActivity {

    short typeId;
    String resId;
    ImageView alarmIcon;
    List<ProgramData.PairProgram> pairPrograms = new ArrayList<ProgramData.PairProgram>();
    Object progressKey;
    ChannelBean selectedChannel;
    PopMenuChannels channelMenu;
    MultiStateView stateView;
    EpgGroup epgGroup;
    boolean favInProgress;
    ProgramData.PairProgram programKey;
    CalendarReminderManager alarmHelper = new CalendarReminderManager();
    private TextView titleText;
    private TextView summaryText;
    private TextView channelText;
    private ImageView favoriteIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
    }

    @Override
    public void initView() {
        programKey = (ProgramData.PairProgram) getIntent().getSerializableExtra(ProgramDetailNavigator.PROGRAM_DATA_KEY);
        typeId = getIntent().getShortExtra("detail_typeId", programKey.typeId);
        resId = programKey.resId;
        progressKey = resId;
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
        alarmIcon = (ImageView) findViewById(R.id.program_detail_alarm);
        titleText = (TextView) findViewById(R.id.program_detail_title);
        summaryText = (TextView) findViewById(R.id.program_detail_summary);
        channelText = (TextView) findViewById(R.id.program_detail_channel);
        favoriteIcon = (ImageView) findViewById(R.id.program_detail_fav);
    }

    @Override
    public void initListeners() {
        channelText.setOnClickListener(new ProgramChannelMenuClickListener(this));
        findViewById(R.id.program_detail_playtimes).setOnClickListener(new PlayTimeListOpenClickListener(this));
        findViewById(R.id.program_detail_retry).setOnClickListener(new ProgramDetailRefreshClickListener(this));
        favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
    }

    @Override
    public void initData() {
        pairPrograms.add(programKey);
        selectedChannel = LineupManager.getInstance().findChannelForProgram(programKey);
        findViewById(R.id.program_detail_tune).setOnClickListener(new ProgramRemoteClickListener(this, selectedChannel));
        refresh();
    }

    void refresh() {
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        new ImageFetcher().loadDetail(resId, typeId, false, new ProgramDetailDataCallback(this));
    }

    void showDetail(EpgGroup group) {
        titleText.setText(group.title != null ? group.title : programKey.sn);
        setActionBarTitle(titleText.getText().toString());
        summaryText.setText(group.summary);
        if (group.head != null) {
            updateFavoriteView(group.head.liked);
        }
    }

    void showChannels(EpgGroup group) {
        applyChannel(selectedChannel);
    }

    void applyChannel(ChannelBean channel) {
        channelText.setText(channel.name != null ? channel.name : "");
    }

    void updateFavoriteView(boolean liked) {
        favoriteIcon.setImageResource(liked ? R.drawable.gn_my_mycollectionbutton_already
                : R.drawable.gn_collectionbutton_return);
    }

    private void toggleFavorite() {
        if (favInProgress || epgGroup == null || epgGroup.head == null) {
            return;
        }
        favInProgress = true;
        new UserApi().updateFavEpg(typeId, resId, null, !epgGroup.head.liked, titleText.getText().toString(),
                new ProgramFavoriteCallback(this));
    }

    /** After the set-top box was switched to the channel, its remote is shown. */
    void selectRemote(int remoteId, ChannelBean channel) {
        Intent intent = new Intent(this, RemoteMainActivity.class);
        intent.putExtra(RemoteMainActivity.deviceIdExtra,
                PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1));
        startActivity(intent);
    }
}
