/*
 * initView takes the programme key from the intent and finds the views. initData looks up the
 * airing channel, sets up the tune button and the reminder icon, starts refresh, and adds the
 * comment and vote fragments with the same key. refresh shows the loading state and asks
 * ImageFetcher for the detail through ProgramDetailDataCallback. showDetail fills the title,
 * summary, people, episodes entry, favourite icon and picture. openEpisodes, openStills and
 * toggleFavorite read epgGroup, which this class never assigns itself.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.model.legacy.api.result.TextPair;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.fragment.CommentListFragment;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.PopMenuChannels;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.StillsData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Detail of one programme (opened by ProgramDetailNavigator): head, description and people from
 * the server, its picture (tap: stills), episodes, the channel that airs it (tap: switch the
 * set-top box to it by IR), favourite, the list of play times, and its comments and votes.
 */
public class ProgramDetailActivity extends BaseActivity {

    /**
     * Taken from the "detail_typeId" extra when present, otherwise the programme key's own type.
     * It is used for the detail request, the reminder's state and the favourite call.
     */
    short typeId;
    String resId;
    ImageView alarmIcon;
    List<ProgramData.PairProgram> pairPrograms = new ArrayList<ProgramData.PairProgram>();
    Object progressKey;
    /**
     * Found by LineupManager for the programme; initData reads its name for a future airing's
     * reminder, and applyChannel shows it.
     */
    ChannelBean selectedChannel;
    PopMenuChannels channelMenu;
    MultiStateView stateView;
    EpgGroup epgGroup;
    /**
     * Set while a favourite request runs, so repeated taps send nothing; within this class only
     * toggleFavorite sets it.
     */
    boolean favInProgress;
    /**
     * The programme as passed in the intent; initView must run before anything reads it.
     */
    ProgramData.PairProgram programKey;
    CalendarReminderManager alarmHelper = new CalendarReminderManager();
    private TextView titleText;
    private TextView summaryText;
    private TextView channelText;
    private ImageView favoriteIcon;
    private TextView peopleText;
    private View episodesView;
    private ImageView picView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
    }

    @Override
    public void initView() {
        // A missing extra leaves programKey null and the next line fails, so callers must always
        // put it.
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
        peopleText = (TextView) findViewById(R.id.program_detail_people);
        episodesView = findViewById(R.id.program_detail_episodes);
        picView = (ImageView) findViewById(R.id.program_detail_pic);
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
        episodesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEpisodes();
            }
        });
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStills();
            }
        });
    }

    @Override
    public void initData() {
        // pairPrograms starts with just the opened programme.
        pairPrograms.add(programKey);
        selectedChannel = LineupManager.getInstance().findChannelForProgram(programKey);
        findViewById(R.id.program_detail_tune).setOnClickListener(new ProgramRemoteClickListener(this, selectedChannel));
        // a reminder for this airing, built as EpgAdapter builds its rows' reminders
        if (programKey.cdate != null && programKey.cdate.after(new Date())) {
            // Each field copies the programme key into a Program. cover carries the channel name,
            // and state carries the detail type.
            Program airing = new Program();
            airing.startTime = programKey.cdate;
            airing.endTime = programKey.cedate;
            airing.channelKind = programKey.ishd;
            airing.channelId = programKey.cid;
            airing.channelType = programKey.ctry;
            airing.state = typeId;
            airing.tid = resId;
            airing.name = programKey.sn;
            airing.cover = selectedChannel.name;
            // The icon shows pressed when alarmHelper already holds a reminder for this airing,
            // and normal otherwise.
            alarmIcon.setImageResource(alarmHelper.findAlarm(airing) == null ? R.drawable.tvwall_remind_normal : R.drawable.tvwall_remind_pressed);
            alarmIcon.setOnClickListener(new ProgramAlarmClickListener(this, airing));
        } else {
            // Past, current or undated airings get no reminder, so the icon is hidden.
            alarmIcon.setVisibility(View.GONE);
        }
        // The detail starts loading before the fragments are added, and both fragments get the
        // same key under PROGRAM_DATA_KEY.
        refresh();
        Bundle args = new Bundle();
        args.putSerializable(ProgramDetailNavigator.PROGRAM_DATA_KEY, programKey);
        Fragment comments = new CommentListFragment();
        comments.setArguments(args);
        Fragment votes = new VoteContainerFragment();
        votes.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.program_detail_comments, comments)
                .add(R.id.program_detail_votes, votes).commit();
    }

    void refresh() {
        // LOADING stays until the callback answers; the retry button calls refresh again.
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        new ImageFetcher().loadDetail(resId, typeId, false, new ProgramDetailDataCallback(this));
    }

    void showDetail(EpgGroup group) {
        // title holds the resId, subtitle the name (ImageFetcher's mapping)
        titleText.setText(group.subtitle != null ? group.subtitle : programKey.sn);
        // The action bar gets the same text, so it also falls back to the programme key's name.
        setActionBarTitle(titleText.getText().toString());
        summaryText.setText(group.summary);
        // characters as "role：actor"; a TV column's hosts by name (their value is a picture)
        StringBuilder people = new StringBuilder();
        for (TextPair pair : group.items) {
            // Type 12 lists keys alone; otherwise a null value also drops the separator. Key "A"
            // with value "B" gives the line A, a full-width colon, then B.
            people.append(pair.key).append(group.type == 12 || pair.value == null ? "" : "：" + pair.value).append('\n');
        }
        // trim drops the final line break, and an empty items list leaves the view empty.
        peopleText.setText(people.toString().trim());
        // The episodes entry shows only when the count is above zero.
        episodesView.setVisibility(group.episodes > 0 ? View.VISIBLE : View.GONE);
        // Without a head, neither the favourite state nor the picture changes, so what was shown
        // before stays.
        if (group.head != null) {
            updateFavoriteView(group.head.liked);
            ImageDisplayer.getInstance().displayImage(picView, group.head.pic, R.drawable.default_bjg_picture);
        }
    }

    /** The episodes' pages, from the one airing (or the first). */
    void openEpisodes() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_DETAIL_PROGRAM_RESID", resId);
        // The episode number is at least 1, so an unset 0 opens from the first; epgGroup's count
        // is read, so the detail must have loaded.
        bundle.putInt("BUNDLE_DRAMA_EPI_NUM", Math.max(programKey.epi, 1));
        bundle.putInt("BUNDLE_DRAMA_EPI_COUNT", epgGroup.episodes);
        AppStackManager.getInstance().startActivity(this, DramaEpiContainerActivity.class, bundle);
    }

    /** The programme's picture as its one still. */
    void openStills() {
        // Nothing opens until a detail with a non-empty picture has loaded.
        if (epgGroup == null || epgGroup.head == null || TextUtils.isEmpty(epgGroup.head.pic)) {
            return;
        }
        StillsData stills = new StillsData();
        StillsData.Stills still = new StillsData.Stills();
        // The same URL serves as both the small and the large image.
        still.url = epgGroup.head.pic;
        still.burl = epgGroup.head.pic;
        stills.list.add(still);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_DETAIL_SITLLDATA", stills);
        AppStackManager.getInstance().startActivity(this, StillsActivity.class, bundle);
    }

    void showChannels(EpgGroup group) {
        // The group argument is not read; the channel found in initData is shown instead.
        applyChannel(selectedChannel);
    }

    void applyChannel(ChannelBean channel) {
        // A channel without a name shows empty text.
        channelText.setText(channel.name != null ? channel.name : "");
    }

    void updateFavoriteView(boolean liked) {
        favoriteIcon.setImageResource(liked ? R.drawable.gn_my_mycollectionbutton_already
                : R.drawable.gn_collectionbutton_return);
    }

    private void toggleFavorite() {
        // Taps are ignored while a request runs or before the head has loaded.
        if (favInProgress || epgGroup == null || epgGroup.head == null) {
            return;
        }
        favInProgress = true;
        // Requests the opposite of the current liked state, sends the shown title as the name, and
        // lets ProgramFavoriteCallback handle the answer.
        new UserApi().updateFavEpg(typeId, resId, null, !epgGroup.head.liked, titleText.getText().toString(),
                new ProgramFavoriteCallback(this));
    }

    /** After the set-top box was switched to the channel, its remote is shown. */
    void selectRemote(int remoteId, ChannelBean channel) {
        // Opens the remote screen for the device id stored for the TV wall, or -1 when none is
        // stored.
        Intent intent = new Intent(this, RemoteMainActivity.class);
        intent.putExtra(RemoteMainActivity.deviceIdExtra,
                PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1));
        startActivity(intent);
    }
}
