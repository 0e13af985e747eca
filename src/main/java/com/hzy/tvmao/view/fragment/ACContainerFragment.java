/*
 * Runs the air-conditioner remote screen. A two-page ViewPager holds a remote page and a DIY page,
 * and a status strip shows mode, temperature, wind speed, wind direction, sleep and timer. One
 * KKACManagerV2 is shared by this fragment and both pages. initPages builds the pages and then
 * feeds the bound code's IR data to that manager, either through an async apply or directly
 * through clearHintTarget. The pages report back through StateCallback, and each callback redraws
 * the strip from the manager's state. That state is saved to preferences as a string on pause and
 * on SAVE_AC_STATE, and loadState reads it back.
 */
package com.hzy.tvmao.view.fragment;

import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.view.remote.ACPanel;
import com.hzy.tvmao.view.remote.AcDiyPage;
import com.hzy.tvmao.view.remote.AcRemotePage;
import com.hzy.tvmao.view.remote.StateCallback;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class ACContainerFragment extends RemoterFragment implements StateCallback {
    /**
     * After initPages this holds exactly two pages. Index 0 must be the AcRemotePage, because
     * refreshPage and onLoadState cast it; index 1 is the AcDiyPage.
     */
    private List<ACPanel> pageList = new ArrayList<ACPanel>();
    private String remoteName;
    /**
     * Created once and reused; initPages re-attaches it and replaces its data on every call.
     */
    private ContainerPagerAdapter pagerAdapter = new ContainerPagerAdapter(this);
    /**
     * The current code binding from IrController. clearHintTarget dereferences it, so it must be
     * non-null first; initPages checks this before either path.
     */
    private RemoteItem acBinding;

    /**
     * The single source of AC state. Both pages mutate it, and every indicator in the strip is
     * read from it.
     */
    private KKACManagerV2 acManager = new KKACManagerV2();

    private ViewPager pageContainer;
    private TextView degreeText;
    private ImageView timingIcon;
    private ImageView sleepIcon;
    private ImageView windSpeedIcon;
    private TextView windSpeedText;
    private ImageView windDirectionIcon;
    private TextView windDirectionText;
    /**
     * IR data of the bound code, kept so that onRetry can resend with its frequency.
     */
    private IrData irData;
    private ImageView remoteIcon, diyIcon;
    private ImageView modelIcon;
    private TextView modelText;
    private View dragreeView;
    private ACReceiver receiver;
    /**
     * Device type of the current remote, or -1 when none is current. It is passed to both pages
     * and appended to the preference key, so each type keeps its own saved state.
     */
    private int remoteId = -1;

    @Override
    protected int getLayoutId() {
        // Registration happens when the layout is requested, so SAVE_AC_STATE notifications and
        // M_AC_REFRESH broadcasts are received from then on; onDestroy unregisters the receiver.
        NotificationCenter.getInstance().register(this, NotificationType.SAVE_AC_STATE);
        receiver = new ACReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Must match the action string that ACReceiver compares against.
        filter.addAction("M_AC_REFRESH");
        getActivity().registerReceiver(receiver , filter);
        return R.layout.fragment_ac_container;
    }

    @Override
    public void initViews() {
        pageContainer = (ViewPager) getView().findViewById(R.id.ac_container_page);
        remoteIcon = (ImageView) getView().findViewById(R.id.ac_container_icon_remote);
        diyIcon = (ImageView) getView().findViewById(R.id.ac_container_icon_diy);
        modelIcon = (ImageView) getView().findViewById(R.id.ac_state_model);
        modelText = (TextView) findViewSafe(R.id.tv_ac_state_model);
        degreeText = (TextView) getView().findViewById(R.id.ac_state_degree);
        dragreeView = getView().findViewById(R.id.ac_dragree_view);
        timingIcon = (ImageView) getView().findViewById(R.id.ac_state_timeing);
        sleepIcon = (ImageView) getView().findViewById(R.id.ac_state_sleep);

        windSpeedIcon = (ImageView)findViewSafe(R.id.iv_wind_speed);
        windSpeedText = (TextView)findViewSafe(R.id.tv_wind_speed);
        windDirectionIcon = (ImageView)findViewSafe(R.id.iv_wind_direction);
        windDirectionText = (TextView)findViewSafe(R.id.tv_wind_direction);

    }

    @Override
    public void bindListeners() {
        pageContainer.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void loadData() {
        setLeftIcon(R.drawable.action_icon_back, 0);
        // true makes initPages apply the bound code asynchronously through ACContainerCallback
        // instead of initialising the manager directly.
        initPages(true);
    }

    private void initPages(boolean firstTime) {
        // Resets the pager to the first page, then makes the indicator icons and the add button
        // match page 0.
        pageContainer.setCurrentItem(0);
        switchPageIndicator(0);
        updatePageDots(0);

        Device device = IrController.getInstance().getCurrentRemote();
        // Without a current remote, the title falls back to the generic air-condition string and
        // remoteId keeps its previous value.
        if (null != device) {
            remoteId = device.getType();
            remoteName = device.getDeviceId();
            setTitleText(remoteName);
        } else {
            setTitleText(TmApp.getInstance().getResources().getString(R.string.content_text_air_condition));
        }

        // Clearing first keeps the list at exactly two pages when initPages runs again.
        pageList.clear();
        AcRemotePage acRemotePage = new AcRemotePage(acManager, remoteId, getActivity(), this);
        pageList.add(acRemotePage);

        AcDiyPage acDiyPage = new AcDiyPage(acManager, remoteId, getActivity(), this);
        pageList.add(acDiyPage);

        pageContainer.setAdapter(pagerAdapter);
        pagerAdapter.setData(pageList);

        acBinding = IrController.getInstance().getCurrentCode();
        if (null != acBinding) {
            if (firstTime) {
                IrController.getInstance().applyCodeAsync(acBinding, new ACContainerCallback(this));
            } else {
                clearHintTarget();
            }
        }
    }

    /*default*/ final void clearHintTarget() {
        // If the binding has no IR data, nothing is initialised and the strip is not redrawn.
        irData = acBinding.getIrData();
        if (irData != null) {
            AppLog.debug("keys大小：" + irData.keys.size());
            // The order matters: the manager gets this code's rid, extensions and keys first, then
            // the saved state is applied on top, then the strip and remote page are redrawn.
            acManager.initIRData(irData.rid, irData.exts, irData.keys);
            loadState();
            refreshPage();
        }
    }

    /*default*/ final void refreshPage() {
        refreshState();
        ((AcRemotePage) pageList.get(0)).refresh();
    }

    private void refreshState() {
        // Defaults: the icon is the cold drawable and the text is null. An unknown mode code
        // therefore shows the cold icon with empty text, while mode 4, for example, switches to
        // the dehumidity drawable.
        String str = null;
        int id = R.drawable.remote_ac_mode_cold;
        // A power state of 1 hides mode, temperature, wind direction and wind speed. The sleep and
        // timer indicators below are still refreshed in both branches.
        if (acManager.getPowerState() == 1) {
            modelIcon.setVisibility(View.INVISIBLE);
            modelText.setVisibility(View.INVISIBLE);
            dragreeView.setVisibility(View.INVISIBLE);
            windDirectionIcon.setVisibility(View.INVISIBLE);
            windDirectionText.setVisibility(View.INVISIBLE);
            windSpeedIcon.setVisibility(View.INVISIBLE);
            windSpeedText.setVisibility(View.INVISIBLE);
        } else {
            modelIcon.setVisibility(View.VISIBLE);
            modelText.setVisibility(View.VISIBLE);
            switch (acManager.getCurModelType()) {
                case 0:
                    str = "制冷";
                    break;
                case 1:
                    str = "制热";
                    id = R.drawable.remote_ac_mode_hot;
                    break;
                case 3:
                    str = "送风";
                    id = R.drawable.remote_ac_mode_fan;
                    break;
                case 2:
                    str = "自动";
                    id = R.drawable.remote_ac_mode_auto;
                    break;
                case 4:
                    str = "除湿";
                    id = R.drawable.remote_ac_mode_dehumidity;
                    break;
                default:
                    break;
            }
            modelIcon.setImageResource(id);
            modelText.setText(str);
            refreshWindSpeed();
            refreshTemp();
            refreshWindDirection();
        }
        refreshExpand();
        refreshTimer();
    }

    private void refreshTimer() {
        // timeingCheck runs before the two queries so that they see current timer data. The icon
        // is shown only when timing is usable and isHsBeenSet is true.
        acManager.timeingCheck();
        if (acManager.isTimeingCanUse()) {
            if (acManager.isHsBeenSet()) {
                timingIcon.setVisibility(View.VISIBLE);
            } else {
                timingIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            timingIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshExpand() {
        // expand key 22 drives the sleep indicator
        if (acManager.isExpandCanUse(22)) {
            if (acManager.getExpandKeyState(22) == 0) {
                sleepIcon.setVisibility(View.INVISIBLE);
            } else {
                sleepIcon.setVisibility(View.VISIBLE);
                if(acManager.isManyStateKey(22)){

                }
            }
        } else {
            sleepIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshWindSpeed() {
        // Preset to the auto drawable, which is the one speed 0 keeps. An unlisted speed also
        // keeps this icon but gets null text.
        int id = R.drawable.remote_ac_wd_auto;
        if (acManager.isWindSpeedCanControl()) {
            String str = null;
            windSpeedIcon.setVisibility(View.VISIBLE);
            windSpeedText.setVisibility(View.VISIBLE);
            switch (acManager.getCurWindSpeed()) {
                case 1:
                    id = R.drawable.remote_ac_fanspped_low;
                    str = "低速";
                    break;
                case 2:
                    id = R.drawable.remote_ac_fanspped_mid;
                    str = "中速";
                    break;
                case 3:
                    id = R.drawable.remote_ac_fanspped_high;
                    str = "高速";
                    break;
                case 0:
                    str = "自动风速";
                    break;
                default:
                    break;
            }
            windSpeedIcon.setImageResource(id);
            windSpeedText.setText(str);
        } else {
            windSpeedIcon.setVisibility(View.INVISIBLE);
            windSpeedText.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshTemp() {
        if (acManager.isTempCanControl()) {
            dragreeView.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int temperature into text, e.g. 26
            // becomes "26".
            degreeText.setText("" + acManager.getCurTemp());
        } else {
            dragreeView.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshWindDirection() {
        // Swing-only hides the direction views, and fixed or full shows them. Any other type
        // leaves the views as they were.
        ACStateV2.UDWindDirectType type = acManager.getAcStateV2().getCurUDDirectType();
        switch (type) {
            case UDDIRECT_ONLY_SWING:
                windDirectionIcon.setVisibility(View.INVISIBLE);
                windDirectionText.setVisibility(View.INVISIBLE);
                break;
            case UDDIRECT_ONLY_FIX:
                windDirectionIcon.setVisibility(View.VISIBLE);
                windDirectionText.setVisibility(View.VISIBLE);
                refreshWindDirectionText();
                break;
            case UDDIRECT_FULL:
                windDirectionIcon.setVisibility(View.VISIBLE);
                windDirectionText.setVisibility(View.VISIBLE);
                refreshWindDirectionText();
                break;
            default:
                break;
        }
    }

    private void refreshWindDirectionText() {
        // A direction of 0 shows the auto icon and text. Otherwise the fixed index stored in the
        // icon's tag picks up, middle or down.
        if (acManager.getAcStateV2().getCurUDDirect() == 0) {
            windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_auto);
            windDirectionText.setText("自动风向");
        } else {
            int index = StringUtils.toInt((String)windDirectionIcon.getTag());
            showWindDirection(index);
        }
    }

    private void showWindDirection(int index) {
        // Indexes 0, 1 and 2 map to up, middle and down; any other value leaves the icon and text
        // unchanged.
        switch (index) {
            case 0:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_up);
                windDirectionText.setText("上");
                break;
            case 1:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_middle);
                windDirectionText.setText("中");
                break;
            case 2:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_down);
                windDirectionText.setText("下");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadState(boolean needRefreshRemote, boolean needUpdateWindDirection) {
        // Page callback after the state changes: the strip is always redrawn, and the remote page
        // or the direction tag are updated only on request.
        refreshState();
        if (needRefreshRemote) {
            ((AcRemotePage) pageList.get(0)).refresh();
        }
        if(needUpdateWindDirection) {
            // the icon's tag holds the fixed direction index, cycling 0..2
            int index = StringUtils.toInt((String)windDirectionIcon.getTag());
            // Example: tag "2" becomes 3, wraps to 0, is stored back as "0", and then shows up.
            index ++;
            if (index == 3) {
                index = 0;
            }
            windDirectionIcon.setTag("" + index);
            refreshWindDirectionText();
        }
    }

    @Override
    public void onRetry() {
        // Rebuilds the IR pattern from the manager's current state and sends it at the bound
        // code's frequency.
        int[] array = acManager.getACIRPatternIntArray();
        IrManager.getInstance().sendCodes(irData.fre, array, 300L);
    }


    /*default*/ final void switchPageIndicator(int position) {
        // The icon of the shown page gets lead_page_display and the other gets lead_page_pressed;
        // positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                remoteIcon.setImageResource(R.drawable.lead_page_display);
                diyIcon.setImageResource(R.drawable.lead_page_pressed);
                break;
            case 1:
                remoteIcon.setImageResource(R.drawable.lead_page_pressed);
                diyIcon.setImageResource(R.drawable.lead_page_display);
                break;
            default:
                break;

        }
    }

    /*default*/ final void updatePageDots(int position) {
        // The add button is hidden on the remote page and shown on every other page.
        if (position == 0) {
            setAddVisible(false);
        } else {
            setAddVisible(true);
        }
    }

    @Override
    protected boolean handleAddClick(View v) {
        // The add action asks whichever page is currently shown to refresh its own state.
        int index = pageContainer.getCurrentItem();
        pageList.get(index).refreshState();
        return true;
    }

    @Override
    public void onResume() {
        acManager.onResume();
        super.onResume();
    }

    /*default*/ final void loadState() {

        // The key is acV3ModelStateKey followed by the device type; an empty default is passed
        // when nothing has been saved for that type.
        String savedState = PrefStore.getInstance().getString(PrefKeys.acV3ModelStateKey + remoteId, "");
        AppLog.debug("获取保存的：" + savedState);
        acManager.setACStateV2FromString(savedState);
    }

    @Override
    public void onPause() {
        acManager.onPause();
        // Persisting on every pause keeps the state when the screen is left; loadState reads the
        // same key back.
        String saveString = acManager.getACStateV2InString();
        PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + remoteId, saveString);
        super.onPause();
    }

    @Override
    public void handleNotification(NotificationEvent event) {
        // Saves under the same key as onPause, so the state can be persisted on request without a
        // pause.
        if (event.type == NotificationType.SAVE_AC_STATE) {
            String saveString = acManager.getACStateV2InString();
            PrefStore.getInstance().putString(PrefKeys.acV3ModelStateKey + remoteId, saveString);
        }
        super.handleNotification(event);
    }

    @Override
    protected boolean handleLeftClick(View v) {
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        // Reports an analytics event, then leaves the click handling to the parent.
        AnalyticsUtils.reportPanelSet(5);
        return super.handleSettingClick(v);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in getLayoutId; the null check skips unregistering when
        // getLayoutId never ran.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
