/*
 * Runs the set-top box remote screen: a ViewPager of TV wall pages with a tab indicator, a grid
 * menu of page titles for jumping between pages, and a sliding bottom panel for the bound remote.
 * loadBrand reads the bound device from PrefStore on resume and on some notifications, then loads
 * its channel lineup. The lineup callback requests program data, and that request's callback
 * rebinds the page listeners. Panel state lives in openButton's tag (0 closed, 1 open). Menu state
 * lives in channelTypeButton's tag and the two flippers. NotificationCenter events trigger reloads
 * and page refreshes.
 */
package com.hzy.tvmao.view.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.ProgramDataManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.BrandBean;
import com.hzy.tvmao.model.legacy.api.ProgramProgress;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.activity.ChooseSTBActivity;
import com.hzy.tvmao.view.lib.viewpagerindicator.TabPageIndicator;
import com.hzy.tvmao.view.remote.AbstractRemoteView;
import com.hzy.tvmao.view.remote.LegacyTvWallFragment;
import com.hzy.tvmao.view.remote.RemoteCallback;
import com.hzy.tvmao.view.remote.TvWallFavFragment;
import com.hzy.tvmao.view.widget.SlidingDrawerV2;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class StbRemoteFragment2 extends BaseFragment implements RemoteCallback {
    /**
     * Package-visible so that RefreshCurrentPageTask and TypeItemClickListener can read and move
     * the current page.
     */
    ViewPager viewPager;
    private SlidingDrawerV2 drawer;
    private TabPageIndicator pageIndicator;
    private ViewFlipper hearFlipper;
    private ViewFlipper contentFlipper;
    private ImageButton channelTypeButton;
    private GridView typeGrid;
    private View remoteBgView;

    /**
     * Child 0 is shown when no device is bound and child 1 when one is (see updatePanel).
     */
    private ViewFlipper bottomFlipper;
    private View bindView;
    private TextView stbNameText;
    private View openButton;
    private View remoteView;
    private TextView panelText;
    private ImageView panelIcon;
    private TouchTextView powerButton;
    private View stbRemoteView;
    private TwoKeyView volumeKeyView;
    private TwoKeyView channelKeyView;

    /**
     * The order of this list sets the pager positions and the indexes of pageTitles, which the
     * type grid and PagePositionListener rely on.
     */
    List<AbstractRemoteView> pageFragments = new ArrayList<AbstractRemoteView>();
    private RemotePagerAdapter pagerAdapter = new RemotePagerAdapter(this);
    List<String> pageTitles = new ArrayList<String>();
    TypeGridAdapter typeAdapter;
    /**
     * -1 means no device is bound; otherwise it holds the id saved under tvWallBindDeviceKey.
     */
    int remoteId;
    /**
     * Set by loadBrand from the bound device; while it is null, sendKey sends nothing.
     */
    private RemoteItem remoteController;
    private Device stbInfo;

    public StbRemoteFragment2() {
        super();
    }

    @Override
    protected int getLayoutId() {
        // Subscribes to the six notification types that handleNotification reacts to, then returns
        // the layout to inflate.
        NotificationCenter.getInstance().register(this, NotificationType.REMOTE_EVENT);
        NotificationCenter.getInstance().register(this, NotificationType.PROGRAM_REFRESH);
        NotificationCenter.getInstance().register(this, NotificationType.TV_WALL_RELOAD);
        NotificationCenter.getInstance().register(this, NotificationType.PAGE_REFRESH);
        NotificationCenter.getInstance().register(this, NotificationType.TV_WALL_REFRESH);
        NotificationCenter.getInstance().register(this, NotificationType.DEVICE_BOUND_CHANGED);
        return R.layout.fragment_remote_stb_container_v3;
    }

    @Override
    public void initViews() {
        // The pages are built first, so the adapter already holds data when it is attached to the
        // pager below.
        this.loadPages();
        drawer = (SlidingDrawerV2) findViewSafe(R.id.remoter_slidingdrawer);
        pageIndicator = (TabPageIndicator)rootView.findViewById(R.id.stb_remoter_vp_indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.stb_remoter_viewpager_v3);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is linked after setAdapter, so it reads the pages and titles from an
        // adapter that already holds data.
        pageIndicator.setViewPager(viewPager);
        hearFlipper = (ViewFlipper) rootView.findViewById(R.id.stb_remoter_hear_flipper);
        contentFlipper = (ViewFlipper) rootView.findViewById(R.id.stb_remoter_content_flipper);
        channelTypeButton = (ImageButton) rootView.findViewById(R.id.stb_remoter_channel_type);
        // Tag 0 marks the type menu as collapsed; expandMenu and collapseMenu switch it.
        channelTypeButton.setTag(0);
        typeGrid = (GridView) rootView.findViewById(R.id.stb_remoter_type_grid);

        remoteBgView = findViewSafe(R.id.home_bottom_remote_bg);
        bottomFlipper = (ViewFlipper) rootView.findViewById(R.id.home_bottom_flipper);
        bindView = rootView.findViewById(R.id.home_bottom_bind);
        stbNameText = (TextView) rootView.findViewById(R.id.home_bottom_stb_name);
        openButton = rootView.findViewById(R.id.home_bottom_open);
        remoteView = rootView.findViewById(R.id.home_bottom_remote);
        panelText = (TextView) rootView.findViewById(R.id.home_bottom_panel_text);
        panelIcon = (ImageView) rootView.findViewById(R.id.home_bottom_panel_icon);
        powerButton = (TouchTextView) rootView.findViewById(R.id.remote_power);
        stbRemoteView = rootView.findViewById(R.id.home_bottom_stb_remote);
        volumeKeyView = (TwoKeyView)rootView.findViewById(R.id.remoter_twokey_vol);
        channelKeyView = (TwoKeyView)rootView.findViewById(R.id.remoter_twokey_channel);
        // Tag 0 marks the panel as closed until setPanelOpen changes it; updatePanel and
        // isBackInterceptEnabled read this tag.
        openButton.setTag(0);

        // setupTypeGrid fills pageTitles, which restoreSelectedPage searches, so these two calls
        // must stay in this order.
        setupTypeGrid();
        restoreSelectedPage();
        for (int i = 0; i < pageFragments.size(); i++) {
            pageFragments.get(i).onViewReady();
        }
    }

    @Override
    public void bindListeners() {
        // These keep the panel state in step when the user drags the drawer rather than tapping
        // the button.
        drawer.setOnDrawerOpenListener(new StbDrawerOpenListener(this));
        drawer.setOnDrawerCloseListener(new StbDrawerCloseListener(this));

        channelTypeButton.setOnClickListener(new ChannelTypeClickListener(this));
        pageIndicator.setOnPageChangeListener(new PagePositionListener(this));

        openButton.setOnClickListener(new PanelToggleListener(this));
        stbRemoteView.setOnClickListener(new OpenRemoteClickListener(this));
        stbNameText.setOnClickListener(new OpenLocalStbClickListener(this));
        bindView.setOnClickListener(new BindStbClickListener(this));
        volumeKeyView.setOnTwoKeyLongClickListener(new VolumeLongClickListener(this));
        channelKeyView.setOnTwoKeyLongClickListener(new ChannelLongClickListener(this));
    }

    /**
     * Builds a set-top box BrandBean with type 1 and the localized set-top box name, and passes it
     * to ChooseSTBActivity as the "brand" extra.
     */
    final void openChooseStb() {
        BrandBean brandBean = new BrandBean();
        brandBean.name = TmApp.getInstance().getResources().getString(R.string.content_text_settopbox);
        brandBean.type = 1;
        Intent intent = new Intent(getActivity(), ChooseSTBActivity.class);
        intent.putExtra("brand", brandBean);
        startActivity(intent);
    }

    /**
     * The key is sent through the bound remote only; with no remote, or with a null or empty name,
     * nothing is sent.
     */
    void sendKey(final String keyName) {
        if(remoteController != null && !TextUtils.isEmpty(keyName)) {
            remoteController.sendKeyByName(keyName);
        }
    }

    /**
     * Refreshes the visible page, then re-applies the remote's codes in the background without a
     * callback.
     */
    public void refreshData() {
        this.refreshCurrentPage();
        IrController.getInstance().applyCodeAsync(remoteController, (ControlCallback) null);
    }

    /**
     * Posting to UiHandler defers the refresh until the UI thread runs the task.
     */
    final void refreshCurrentPage() {
        UiHandler.post(new RefreshCurrentPageTask(this));
    }

    /**
     * Builds eleven pages, the favourites page followed by ten legacy wall pages titled tabTitle1
     * to tabTitle10, and hands them to the adapter. The list is cleared first, so repeated calls
     * do not add pages twice.
     */
    private void loadPages() {
        this.pageFragments.clear();
        TvWallFavFragment favTab = new TvWallFavFragment(this.getActivity(), this, TvWallFavFragment.collectionsTitle);
        this.pageFragments.add(favTab);
        LegacyTvWallFragment tvWallTab1 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle1);
        this.pageFragments.add(tvWallTab1);
        LegacyTvWallFragment tvWallTab3 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle2);
        this.pageFragments.add(tvWallTab3);
        LegacyTvWallFragment tvWallTab4 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle3);
        this.pageFragments.add(tvWallTab4);
        LegacyTvWallFragment tvWallTab5 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle4);
        this.pageFragments.add(tvWallTab5);
        LegacyTvWallFragment tvWallTab6 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle5);
        this.pageFragments.add(tvWallTab6);
        LegacyTvWallFragment tvWallTab7 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle6);
        this.pageFragments.add(tvWallTab7);
        LegacyTvWallFragment tvWallTab8 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle7);
        this.pageFragments.add(tvWallTab8);
        LegacyTvWallFragment tvWallTab9 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle8);
        this.pageFragments.add(tvWallTab9);
        LegacyTvWallFragment tvWallTab10 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle9);
        this.pageFragments.add(tvWallTab10);
        LegacyTvWallFragment tvWallTab11 = new LegacyTvWallFragment(this.getActivity(), this, ProgramProgress.tabTitle10);
        this.pageFragments.add(tvWallTab11);
        pagerAdapter.setData(this.pageFragments);
    }

    /**
     * Rebuilds pageTitles from the pages in pager order and gives the same list to the grid
     * adapter.
     */
    private void setupTypeGrid() {
        this.pageTitles.clear();
        for (int i = 0; i < this.pageFragments.size(); i++) {
            pageTitles.add(pageFragments.get(i).getTitle());
        }
        typeAdapter = new TypeGridAdapter(this, this.getActivity());
        typeAdapter.setItems(pageTitles);
        typeGrid.setAdapter(typeAdapter);
    }

    /**
     * Selects the page whose title matches the saved one, with tabTitle1 as the default. If no
     * title matches, the pager stays on its current item.
     */
    private void restoreSelectedPage() {
        String pTitle = PrefStore.getInstance().getString(PrefKeys.tvWallSelectedTabKey, ProgramProgress.tabTitle1);
        for(int i=0; i<pageTitles.size(); i++){
            if(pTitle.equals(pageTitles.get(i))){
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Tag 0 together with child 0 in both flippers is the collapsed state; isBackInterceptEnabled
     * checks for hearFlipper child 1 to tell whether the menu is expanded.
     */
    final void collapseMenu() {
        this.channelTypeButton.setTag(0);
        this.hearFlipper.setDisplayedChild(0);
        this.contentFlipper.setDisplayedChild(0);
        this.channelTypeButton.setImageResource(R.drawable.amigo_forcetouch_submenu_close);
    }

    /**
     * The expanded state: tag 1 and child 1 in both flippers, the counterpart of collapseMenu.
     */
    final void expandMenu() {
        this.channelTypeButton.setTag(1);
        this.hearFlipper.setDisplayedChild(1);
        this.contentFlipper.setDisplayedChild(1);
        this.channelTypeButton.setImageResource(R.drawable.amigo_forcetouch_submenu_open);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadBrand();
        this.updatePanel();
    }

    /**
     * With no device, it locks the drawer, closes the drawer if open and closes the panel without
     * animation. With a device, it unlocks the drawer, shows the device id (a generic set-top box
     * label when stbInfo is null) and restores the panel state from openButton's tag without
     * animation.
     */
    private void updatePanel() {
        if (remoteId == -1) {
            drawer.rightLocked();
            if (drawer.isOpened()) {
                drawer.close();
            }
            bottomFlipper.setDisplayedChild(0);
            setPanelOpen(false, false);
        } else {
            drawer.unRightLocked();
            bottomFlipper.setDisplayedChild(1);
            String typeText = stbInfo == null ? "机顶盒" : stbInfo.getDeviceId();
            stbNameText.setText(typeText);
            if ((Integer) openButton.getTag() == 0) {
                setPanelOpen(false, false);
            } else {
                setPanelOpen(true, false);
            }
        }
    }

    /**
     * Opening shows the background, sets the collapse label and icon, and sets the tag to 1.
     * Closing acts only while the background is visible, so a second close leaves the labels, the
     * animation and the tag as they are.
     */
    private void setPanelOpen(boolean open, boolean isAnim) {
        if (open) {
            remoteBgView.setVisibility(View.VISIBLE);
            if (isAnim) {
                remoteBgView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popmenu_enter));
            } else {
                // With isAnim false, any animation is cleared, so restoring state in updatePanel
                // happens without motion.
                remoteBgView.setAnimation(null);
            }
            panelText.setText("收起");
            panelIcon.setImageResource(R.drawable.amigo_forcetouch_submenu_close);
            openButton.setTag(1);
        } else {
            if (remoteBgView.getVisibility() == View.VISIBLE) {
                remoteBgView.setVisibility(View.GONE);
                if (isAnim) {
                    remoteBgView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popmenu_out));
                } else {
                    remoteBgView.setAnimation(null);
                }
                panelText.setText("上滑");
                panelIcon.setImageResource(R.drawable.amigo_forcetouch_submenu_open);
                openButton.setTag(0);
            }
        }
    }

    /**
     * Animated variant used by the listeners and by back handling.
     */
    void setPanelOpen(boolean open) {
        setPanelOpen(open, true);
    }

    /**
     * Reads the bound id, -1 by default. Example: with saved id 5 and no device 5 in IrController,
     * both the field and the pref are reset to -1; if the device is found, its remote is cached.
     * The channel lineup is loaded in every case, including for -1.
     */
    private void loadBrand() {
        remoteId = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
        if (remoteId != -1) {
            stbInfo = IrController.getInstance().getRemoteById(remoteId);
            if (stbInfo == null && remoteId > -1) {
                remoteId = -1;
                PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, -1);
            } else {
                remoteController = stbInfo.findRemote();
            }
        }
        loadChannelList();
    }

    private void loadChannelList () {
        // ChannelListCallback continues the chain: when a lineup is present it calls
        // sendKeyCode("0").
        LineupManager.getInstance().loadLineups(remoteId, new ChannelListCallback(this));
    }

    @Override
    public void onCompleted() {
        this.sendKeyCode("0");
    }

    final void sendKeyCode(final String keyCode) {
        // Unbound means a type id of -1 as well; with a bound id, this reads remoteController,
        // which loadBrand sets along with the id.
        int typeId = this.remoteId != -1 ? this.remoteController.getTypeId() : -1;
        // KeyCommandCallback rebinds the page listeners when this fetch answers.
        ProgramDataManager.getInstance().fetchProgramData(typeId, this.remoteId, keyCode, new KeyCommandCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Remote key buttons carry their key name in their tag.
        String keyCode = (String) view.getTag();
        sendKey(keyCode);
    }

    @Override
    public boolean isBackInterceptEnabled() {
        // An open panel (tag 1) is closed first; otherwise an expanded type menu is collapsed.
        // Returning true consumes the back press, which passes on only when neither is open.
        if ((Integer) openButton.getTag() == 1) {
            drawer.close();
            setPanelOpen(false);
            return true;
        } else {
            if (hearFlipper.getDisplayedChild() == 1) {
                this.collapseMenu();
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleNotification(NotificationEvent notification) {
        super.handleNotification(notification);
        // A change of bound device reloads the binding and then the panel, in that order.
        if (notification.type == NotificationType.DEVICE_BOUND_CHANGED) {
            this.loadBrand();
            this.updatePanel();
        } else if (notification.type == NotificationType.PROGRAM_REFRESH) {
            this.refreshCurrentPage();
            // The event's data, when it is a String, is used as the key code; null data falls back
            // to "0", and any other type only refreshes the page.
            if(notification.data == null){
                this.sendKeyCode("0");
            } else if(notification.data instanceof String){
                this.sendKeyCode((String)notification.data);
            }
        } else if (notification.type == NotificationType.PAGE_REFRESH || notification.type == NotificationType.TV_WALL_REFRESH) {
            this.refreshCurrentPage();
            if (notification.type == NotificationType.TV_WALL_REFRESH) {
                // For TV_WALL_REFRESH the data must be a Boolean; false (not the favourites page)
                // also reloads the binding and the panel.
                boolean isFav = (Boolean) notification.data;
                if (!isFav) {
                    AppLog.debug("手动刷新电视墙");
                    this.loadBrand();
                    this.updatePanel();
                }
            }
        } else if (notification.type == NotificationType.TV_WALL_RELOAD) {
            // TV_WALL_RELOAD makes every page reload its data.
            for (int i = 0; i < this.pageFragments.size(); i++) {
                this.pageFragments.get(i).loadData();
            }
        }
    }
}
