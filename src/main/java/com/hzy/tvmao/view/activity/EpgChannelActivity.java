/*
 * Shows one channel's program guide for seven days starting today, one ViewPager page per day,
 * with day tabs in a RadioGroup kept in step with the pager. start packs the channel extras, and
 * onCreate reads them. loadData cancels any running EpgChannelLoadTask and starts one for day
 * today + checkedIndex, while page views are created lazily and cached in pages. The action bar
 * favorite item calls UserApi.updateFavEpg, and onResponse flips epg.isfav, swaps the icon and
 * dispatches FAVORITE_CHANGED.
 */
package com.hzy.tvmao.view.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.DelayedRunner;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.gionee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the tab group's checked listener and as the ControlCallback that receives
 * favorite-update responses.
 */
public class EpgChannelActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ControlCallback {

    /** 七个RadioButton */
    RadioGroup weekGroup;
    /** 存放7个ListView */
    private ViewPager pager;

    /** 存放ListView，以便回收 */
    View[] pages;

    MenuItem favItem;
    /**
     * Null until guide data is set, so menu and favorite handling check it first.
     */
    ChannelEpg epg;
    EpgChannelLoadTask loadTask;

    private String[] weekNames;

    private int weekIndex;
    /**
     * Offset of the selected day from today; 0 means today.
     */
    int checkedIndex;

    /** 日期 */
    String dateStr;
    /** 频道号 */
    String channelNum;

    /** 频道ID */
    int channelId;
    String countryCode;
    /** 频道名称 */
    String channelName;
    /** 是否为高清 */
    String isHd;
    /** 今天是本周的第几天 */
    int today;

    private UserApi epgController;
    /**
     * Blocks new favorite requests while one is marked in progress; only toggleFavorite sets it
     * here.
     */
    boolean favBusy;
    private ActionBar actionBar3;


    public EpgChannelActivity() {
        // Placeholder until onCreate replaces it with the intent extra.
        countryCode = " ";
        today = 0;
        epgController = new UserApi();
        favBusy = false;
    }

    /**
     * Puts each argument under the key onCreate reads back.
     */
    public static void start(Context context, int channelId, String countryCode, String channelName,
            String channelNum, String isHd) {
        Intent intent = new Intent(context, EpgChannelActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelNum", channelNum);
        intent.putExtra("isHd", isHd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 获得频道名 计划表那边传过来的 */
        channelId = getIntent().getIntExtra("channelId", 0);
        countryCode = getIntent().getStringExtra("countryCode");
        channelName = getIntent().getStringExtra("channelName");
        channelNum = getIntent().getStringExtra("channelNum");
        isHd = getIntent().getStringExtra("isHd");
        weekNames = getResources().getStringArray(R.array.weeks_name_list);
        checkedIndex = 0;
        // Extras and week names are read before the layout is set, so initViews can use weekNames.
        setContentView(R.layout.activity_epg_single_channel);
        // 取得自带的toolbar
        actionBar3 = getActionBar();
        // 将ActionBar上的图标设置为空
        actionBar3.setIcon(null);
        // Shows the channel name as the only title, with no icon or logo.
        actionBar3.setDisplayUseLogoEnabled(false);
        actionBar3.setTitle(channelName);// 电视频道的名字
    }

    @Override
    public void initViews() {
        weekGroup = (RadioGroup) findViewById(R.id.activity_epg_channel_rg);
        pager = (ViewPager) findViewById(R.id.activity_epg_channel_pager);
        pager.setAdapter(new EpgPagerAdapter(this));
        pager.setCurrentItem(0);
        // One slot per day, matching the seven tabs.
        pages = new View[7];
        // 计算出当前哪一天
        this.initWeekTabs();
    }

    @Override
    public void bindListeners() {
        weekGroup.setOnCheckedChangeListener(this);
        pager.setOnPageChangeListener(new EpgPageChangeListener(this));
    }

    @Override
    public void loadData() {
        // Cancels the task still running for a previously selected day before starting one for the
        // current day.
        if ((loadTask != null)) {
            // 加载方法之前，需要将取消正在异步执行的方法
            loadTask.cancel(true);
        }
        // Day argument is today plus the selected offset, e.g. Friday (5) with offset 2 gives 7.
        loadTask = new EpgChannelLoadTask(this, today + checkedIndex);
        loadTask.execute();
    }

    /**
     * Inflated without a parent and tagged with its index, so each day's page is built once and
     * reused.
     */
    View getPage(int idx) {
        View page = pages[idx];
        if (page == null) {
            // 加载布局，但是不与之挂载
            page = this.getLayoutInflater().inflate(R.layout.layout_epg_channel_list, null);
            page.setTag(idx);
            pages[idx] = page;
        }
        return page;
    }

    private void initWeekTabs() {

        // Computes today's weekday and dateStr from DateUtils2's current time, formatted as
        // yyyy-MM-dd.
        Date date = new Date(DateUtils2.getCurrentTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        dateStr = formatter.format(date);
        // 利用日历算出今天是星期几
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday 1 to Saturday 7; subtracting 1 and mapping 0 to 7 gives Monday 1
        // to Sunday 7.
        today = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0) {
            today = 7;
        }
        // Zero-based start into weekNames, e.g. Wednesday gives today 3 and weekIndex 2, so tabs
        // use weekNames[2] to weekNames[8].
        weekIndex = today - 1;

        // 先移除掉监听器
        weekGroup.setOnCheckedChangeListener(null);

        LayoutInflater inflater = getLayoutInflater();
        // 一开始的边距为10
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // 加入一个GlobalLayout的监听，测试大小
        weekGroup.getViewTreeObserver().addOnGlobalLayoutListener(new EpgTabScrollListener(this));

        // 设置其RadioButton的Params
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.MATCH_PARENT);

        lp.setMargins(0, 0, 0, 0);
        RadioButton siteButton = null;
        // weekNames needs at least weekIndex + 7 entries, up to 13 when today is Sunday; each
        // tab's id and tag are its day offset.
        for (int i = 0; i < 7; i++) {
            siteButton = (RadioButton) inflater.inflate(R.layout.adapter_drama_epi_hor_rb, null);

            siteButton.setText(weekNames[weekIndex + i]);
            siteButton.setId(i);
            siteButton.setTag(i);
            weekGroup.addView(siteButton, lp);

            /** 默认有checked值的选集 */
            if (i == checkedIndex) {
                siteButton.setChecked(true);
                siteButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }// for

        // 重新加入CheckedChangeListener
        weekGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab's tag holds its page index, so checking a tab moves the pager to that day.
        RadioButton budBtn = (RadioButton)group.findViewById(checkedId);
        if (budBtn != null) {
            int pos = (Integer)budBtn.getTag();
            // 设置ViewPager到RadioButton指定的ViewPager项
            pager.setCurrentItem(pos);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // favItem exists only after the menu is built; loadMoreChannels sets its icon now if guide
        // data has already arrived.
        getMenuInflater().inflate(R.menu.activity_epg, menu);
        favItem = menu.findItem(R.id.epg_actionbar_fav);
        // 根据收藏状态设置图标
        this.loadMoreChannels();
        DelayedRunner.runDelayed(this, R.id.epg_actionbar_fav);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.epg_actionbar_fav:
                // Ignored until guide data is present; asks for the opposite of the current
                // favorite state.
                if (epg != null) {
                    toggleFavorite(String.valueOf(channelId), countryCode, !epg.isfav, isHd);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The second argument receives countryCode; a call while favBusy is true does nothing.
     */
    private void toggleFavorite(String cid, String resid, boolean favorite, String isHd) {
        if (!favBusy) {// 用户点击的时候
            favBusy = true;
            epgController.updateFavEpg((short) 32, cid, resid, favorite, isHd,
                new EpgFavoriteCallback(this, cid));
        }
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        // Only the favorite-update action is handled; the branch uses the state before the change,
        // so a channel that was a favorite is now removed.
        if (bean != null) {
            String actionName = bean.getTaskKey();
            // 点击更新用户收藏的节目后的返回
            if (UserApi.UPDATE_USER_FAV_EPG_ACTION.equals(actionName)) {
                if (bean.isOk()) {
                    if (epg.isfav) {
                        DialogHelper.showToast("取消收藏");
                        favItem.setIcon(R.drawable.gn_collectionbutton_return);
                        epg.isfav = false;
                        // 发送广播
                        ChannelBean channel = new ChannelBean();
                        channel.channelId = channelId;
                        channel.ctrid = countryCode;
                        // isHd must parse as a short here.
                        channel.hd = Short.parseShort(isHd);
                        NotificationEvent notify = new NotificationEvent(NotificationType.FAVORITE_CHANGED, channel);
                        NotificationCenter.getInstance().dispatch(notify);
                    } else {
                        DialogHelper.showToast("已收藏");
                        favItem.setIcon(R.drawable.gn_my_mycollectionbutton_already);
                        epg.isfav = true;
                        // 让频道的收藏夹替换信息
                        NotificationEvent notify = new NotificationEvent(NotificationType.FAVORITE_CHANGED, "add");
                        NotificationCenter.getInstance().dispatch(notify);
                    }
                } else {
                    DialogHelper.postToast(this, TmApp.getInstance().getResources().getString(R.string.text_epgchannel_collect_fail), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /** 根据收藏状态设置收藏图标 */
    protected void loadMoreChannels() {
        // Needs both epg and favItem, since the menu and the guide data can become available in
        // either order.
        if ((epg != null) && (favItem != null)) {
            if (epg.isfav) {// 已收藏
                favItem.setIcon(R.drawable.gn_my_mycollectionbutton_already);
            } else {// 未收藏
                favItem.setIcon(R.drawable.gn_collectionbutton_return);
            }
        }
    }

    /** 更新星期RG按钮 */
    final void updateWeekTabStyle(int pos) {
        // Bolds the tab for pos and unbolds the others; a pos outside the tab range changes
        // nothing.
        int childCount = weekGroup.getChildCount();
        if (pos < childCount) {
            for (int i = 0; i < childCount; i++) {
                RadioButton radioButton = (RadioButton)weekGroup.getChildAt(i);
                if (i == pos) {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }
}
