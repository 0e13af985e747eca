/*
 * Drives the set-top-box remote screen. It loads the current device from IrController, fills the
 * extension-key grid in a sliding drawer with that device's filtered keys, and routes taps and
 * hardware back and volume keys to one of two IR senders. keySender carries the box's own keys,
 * while subPanelSender carries keys such as tv_power and volume; when there is no sub-panel
 * sender, a dialog offers saved devices to bind. clearHintTarget rebuilds all of this on loadData
 * and on every CURRENT_REMOTE_CHANGED notification, while CUSTOM_KEYS_CHANGED only rebuilds the
 * key grid through onRetry.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.activity.ChannelListActivity;
import com.hzy.tvmao.view.activity.LineupSettingActivity;
import com.hzy.tvmao.view.activity.SearchProgramActivity;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class StbRemoteFragment extends RemoterFragment implements
        View.OnKeyListener {

    /**
     * Remote id of the current device, -1 until a current remote is loaded; its value decides
     * bound in clearHintTarget.
     */
    private int statusCode = -1;
    private boolean bound = false;
    /**
     * Type of the current device; it is passed to LineupManager and appended to the area and
     * provider preference keys.
     */
    private int deviceId = -1;
    /**
     * Per-type area and provider ids, read with a default of 0 when nothing is stored.
     */
    private int areaId = 0;
    private int spId = 0;
    private String remoteName;

    TextView powerButton;
    RadioButton numPadButton;
    private ViewFlipper padFlipper;
    TouchTextView tvPowerButton;
    public GridView extPadGrid;
    private TouchTextView extPadButton;
    TouchTextView mainPageButton;
    private ExtKeyAdapter keyAdapter;

    NavView navView;

    /**
     * Remote returned by IrController on the last reload; when it is null, onRetry leaves the
     * extension pad disabled.
     */
    private Device currentRemote;

    ImageView handleView;
    /**
     * subPanelSender comes from IrController's default code and keySender from its current code;
     * either may be null, and sends through a null one are skipped.
     */
    RemoteItem subPanelSender, keySender;
    RemoteKeyStateHelper keyPanelHelper;

    SlidingDrawer drawer;
    TwoKeyView volumeKeys, channelKeys;
    TouchTextView menuButton, backButton, muteButton;
    /**
     * Custom key table rebuilt from the current remote in onRetry and used to filter that remote's
     * keys.
     */
    protected DualKeyMap<String, String, CustomKeyBean> keyTable;

    ServerSocket serverSocket = null;
    Socket socket = null;

    /**
     * Besides returning the layout, this subscribes to CURRENT_REMOTE_CHANGED; unlike the key
     * notifications, this subscription is not tied to onStart and onStop.
     */
    @Override
    protected int getLayoutId() {
        NotificationCenter.getInstance().register(this,
                NotificationType.CURRENT_REMOTE_CHANGED);
        return R.layout.fragment_remote_stb2;
    }

    @Override
    public void initViews() {

        padFlipper = (ViewFlipper) rootView
                .findViewById(R.id.remoter_padflipper);
        extPadGrid = (GridView) rootView.findViewById(R.id.remoter_extpad);
        handleView = (ImageView) rootView.findViewById(R.id.remoter_hanlder);
        drawer = (SlidingDrawer) rootView
                .findViewById(R.id.remoter_slidingdrawer);

        numPadButton = (RadioButton) rootView
                .findViewById(R.id.remoter_numpad_btn);
        volumeKeys = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_vol);
        navView = (NavView) rootView.findViewById(R.id.remoter_navpad);
        channelKeys = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_channel);
        powerButton = (TextView) rootView.findViewById(R.id.remote_power);
        menuButton = (TouchTextView) rootView.findViewById(R.id.remote_menu);
        muteButton = (TouchTextView) rootView.findViewById(R.id.remoter_mute);
        backButton = (TouchTextView) rootView.findViewById(R.id.remoter_back);
        tvPowerButton = (TouchTextView) rootView
                .findViewById(R.id.stb_remoter_tv_power);

        extPadButton = (TouchTextView) findViewSafe(R.id.stb_remoter_tv_ext_pad);
        mainPageButton = (TouchTextView) findViewSafe(R.id.stb_remoter_tv_main_page);
        // Needed so the host calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The channel-table menu (StatKeys twMenuEditChtbEvent, twMenuChangeChtbEvent, twMenuSearchEvent):
     * 111 opens this box's channel list, 222 its lineup settings, 333 the programme search.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, 111, 0, R.string.text_c_list_pdan);
        menu.add(Menu.NONE, 222, 0, R.string.text_lineupset_title);
        menu.add(Menu.NONE, 333, 0, "搜索");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 111) {
            AnalyticsUtils.logSimpleEvent(StatKeys.twMenuEditChtbEvent);
            // The channel list shows LineupManager's device.
            LineupManager.getInstance().loadLineups(deviceId, null);
            AppStackManager.getInstance().startActivity(getActivity(), ChannelListActivity.class);
            return true;
        } else if (item.getItemId() == 222) {
            AnalyticsUtils.logSimpleEvent(StatKeys.twMenuChangeChtbEvent);
            AppStackManager.getInstance().startActivity(getActivity(), LineupSettingActivity.class);
            return true;
        } else if (item.getItemId() == 333) {
            AnalyticsUtils.logSimpleEvent(StatKeys.twMenuSearchEvent);
            AppStackManager.getInstance().startActivity(getActivity(), SearchProgramActivity.class);
            return true;
        }
        // Any item other than the three ids is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, passing this fragment as the View.OnKeyListener.
        setKeyListener(this);
    }

    @Override
    public void bindListeners() {
        handleView.setOnClickListener(new MenuHandleClickListener(this));

        volumeKeys.setOnTwoKeyLongClickListener(new RemoteKeyLongClickListener(this));

        drawer.setOnDrawerScrollListener(new PanelDrawerScrollListener(this));
        drawer.setOnDrawerCloseListener(new PanelDrawerCloseListener(this));
        drawer.setOnDrawerOpenListener(new PanelDrawerOpenListener(this));
        extPadButton.setOnClickListener(new RemotePanelClickListener(this));

    }

    @Override
    public void loadData() {
        // The left title icon is the back icon; handleLeftClick finishes the activity when it is
        // tapped.
        setLeftIcon(R.drawable.action_icon_back, 0);
        clearHintTarget();
    }

    private void clearHintTarget() {
        // Reloads everything that depends on the current remote. When there is none, the id and
        // name fields keep their previous values, and only the key grid and the senders are
        // rebuilt.
        currentRemote = IrController.getInstance().getCurrentRemote();
        if (currentRemote != null) {
            setTitleText(currentRemote.getDeviceId());
            remoteName = currentRemote.getName();
            deviceId = currentRemote.getType();
            statusCode = currentRemote.getRemoteId();

            // bound is true for the values -1234 and -1235 and for any positive remote id; for
            // example, 0 or -1 gives false.
            if (statusCode == -1234) {
                bound = true;
            } else if (statusCode == -1235) {
                bound = true;
            } else {
                if (statusCode > 0) {
                    bound = true;
                } else {
                    bound = false;
                }
            }

            // The default here is 0, whereas the list's edit and share listeners fall back to -1
            // for the same keys.
            areaId = PrefStore.getInstance().getInt(
                    PrefKeys.areaIdKey + deviceId, 0);
            spId = PrefStore.getInstance().getInt(PrefKeys.spIdKey + deviceId,
                    0);

        }

        // A fresh adapter is created on each reload and must exist before onRetry, which fills it.
        keyAdapter = new ExtKeyAdapter(1);
        extPadGrid.setAdapter(keyAdapter);

        // onRetry reads the room id of currentRemote when a current remote exists.
        onRetry();

        // Both codes are applied asynchronously; PowerStateResponseHandler gets the result for the
        // sub-panel code and PanelKeysLoadedHandler the result for the main code.
        subPanelSender = IrController.getInstance().getDefaultCode();

        IrController.getInstance().applyCodeAsync(subPanelSender,
                new com.hzy.tvmao.view.fragment.PowerStateResponseHandler(this));

        keySender = IrController.getInstance().getCurrentCode();

        IrController.getInstance().applyCodeAsync(keySender,
                new PanelKeysLoadedHandler(this));
    }

    public void onRetry() {
        // Without a current remote, the extension-pad button is disabled and no keys are loaded
        // into the grid.
        if (currentRemote == null) {
            extPadButton.setEnabled(false);
            return;
        }
        // Custom keys are rebuilt first, then the remote's keys are filtered by its room id
        // against that table, and sorted keys are moved to the end before the grid shows them.
        keyTable = RemoteKeyUtils.buildCustomKeys(currentRemote, false);
        List<IrKey> keys = RemoteKeyUtils.filterKeys(currentRemote.getRoomId(), keyTable);
        RemoteKeyStateHelper.moveSortedKeysToEnd(keys);
        keyAdapter.setKeys(keys);
        // An empty key list disables the ext-pad button; a non-empty one enables it.
        extPadButton.setEnabled(keys != null && keys.size() > 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remoter_numpad_btn:
                showNumPadDefault();
                // The number pad is child 1 of the flipper; each tap toggles between it and child
                // 0 and keeps the radio button's checked state in step.
                if (padFlipper.getDisplayedChild() != 1) {
                    padFlipper.setDisplayedChild(1);
                    numPadButton.setChecked(true);
                } else {
                    padFlipper.setDisplayedChild(0);
                    numPadButton.setChecked(false);
                }
                return;
            default:
                // Other buttons carry their key name as the view tag; a null or empty tag reaches
                // sendKey, which then sends nothing, though the statistics below are still
                // reported.
                String key = (String) view.getTag();
                // tv_power goes to the sub-panel sender as power; every other key goes to
                // keySender and is counted as a digit, basic or extension key, depending on which
                // RemoteKeyLists set contains it.
                if ("tv_power".equals(key)) {
                    sendSubKey("power");
                } else {
                    sendKey(key);
                    AnalyticsUtils.reportPannelKey(1);
                    if (RemoteKeyLists.digitKeys.contains(key)) {
                        AnalyticsUtils.reportPanelKey(1, AnalyticsUtils.numKey);
                    } else if (RemoteKeyLists.basicKeys.contains(key)) {
                        AnalyticsUtils.reportPanelKey(1, AnalyticsUtils.homeKey);
                    } else {
                        AnalyticsUtils.reportPanelKey(1, AnalyticsUtils.expandKey);
                    }
                }
        }
    }

    private void sendSubKey(String key) {
        // With a sender but an empty key, nothing happens; without a sender, the bind dialog opens
        // instead, whatever the key.
        if (subPanelSender != null && !TextUtils.isEmpty(key)) {
            subPanelSender.sendKeyByName(key);
            AppLog.debug("sending subpannel ---- " + key);
        }

        if (subPanelSender == null) {
            showBindTvDialog();
        }

    }

    final void sendKey(String key) {
        // No sender or an empty key name makes this a no-op; unlike sendSubKey, no dialog is
        // shown.
        if (keySender != null && !TextUtils.isEmpty(key)) {
            keySender.sendKeyByName(key);
        }
    }

    private void showBindTvDialog() {
        List<Device> remoteDevices = IrController.getInstance()
                .getRemoteList();
        List<Device> allTvDevices = new ArrayList<Device>();
        // Only non-null devices whose room id equals 2 and that resolve to a stored remote are
        // offered.
        for (Device deviceItem : remoteDevices) {
            if (deviceItem == null)
                continue;
            if (deviceItem.getRoomId() == 2
                    && deviceItem.findRemote() != null) {
                allTvDevices.add(deviceItem);
            }
        }

        List<String> names = new ArrayList<String>();

        if (!allTvDevices.isEmpty()) {
            for (Device device : allTvDevices) {
                names.add(device.getDeviceId());
            }
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.base_dialog_style);
        dialog.setCancelable(true);
        // Back cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        View view = DensityUtils.inflate(R.layout.dialog_bind_tv_operation,
                getActivity());
        ListView list = (ListView) view.findViewById(R.id.dialog_bind_tv_list);

        TextView addNewTv = (TextView) DensityUtils.inflate(R.layout.com_item_text,
                getActivity());
        addNewTv.setText("添加新电视...");
        // The add-new row is a footer after the device names, so its position is names.size(), one
        // past the last device row.
        list.addFooterView(addNewTv);
        ArrayAdapter chooseAdapter = new ArrayAdapter(getActivity(),
                R.layout.com_item_text, names);
        list.setAdapter(chooseAdapter);

        list.setOnItemClickListener(new BrandChoiceClickListener(this, names, allTvDevices, dialog));

        // Runs after setAdapter so that the height can be measured from the adapter.
        limitListHeight(list);

        dialog.setContentView(view);

        // Full-width, bottom-anchored layout, as in the remote list's operation dialog.
        int width = AppUtils.getScreenSize()[0];
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void limitListHeight(ListView list) {
        // Because a footer was added before setAdapter, ListView returns a wrapping adapter whose
        // count includes that footer: three devices plus the footer give 4 and hit the cap, while
        // two devices give 3 and keep WRAP_CONTENT.
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        if (adapter.getCount() < 4) {
            // 小于4的时候使用默认的高度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // 不少于4项时只按前4项的高度计算
            int totalHeight = 0;
            int billionItem = 4;
            // Only the first four rows are built and measured, with measure(0, 0) leaving their
            // size unconstrained; later rows are not counted, so the list height stays fixed at
            // four rows.
            for (int i = 0; i < billionItem; i++) {
                View listItem = adapter.getView(i, null, list);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            // Three dividers separate four rows; for example, 120 px rows with 2 px dividers give
            // 3 * 2 + 480 = 486 px.
            params.height = list.getDividerHeight()
                    * (billionItem - 1) + totalHeight;
        }
        list.setLayoutParams(params);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled; the matching ACTION_UP always returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    // Back first closes an open drawer and is consumed; with the drawer closed, it
                    // falls through to false so the host handles it.
                    if (drawer.isOpened()) {
                        drawer.animateClose();
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_VOLUME_UP: {
                    // Volume keys are consumed only when a sub-panel sender exists; without one,
                    // the event is left unconsumed and the bind dialog is not shown.
                    if (subPanelSender != null) {
                        sendSubKey("volume_up");
                        return true;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_VOLUME_DOWN: {
                    if (subPanelSender != null) {
                        sendSubKey("volume_down");
                        return true;
                    }
                    break;
                }
            }
        }

        return false;
    }

    @Override
    public void handleNotification(NotificationEvent event) {
        super.handleNotification(event);
        // Key events relayed as notifications are replayed through onKey with this fragment's root
        // view, and its return value is ignored.
        if (event.type == NotificationType.KEY_EVENT) {
            if (event.data instanceof KeyEvent) {
                KeyEvent keyEvent = (KeyEvent) event.data;
                onKey(this.getView(), keyEvent.getKeyCode(), keyEvent);
                AppLog.debug("keyevent from MainActivity");
            }
        } else if (event.type == NotificationType.CUSTOM_KEYS_CHANGED) {
            // A custom-key change rebuilds only the grid, while a new current remote reruns the
            // full reload, including both senders.
            onRetry();
        } else if (event.type == NotificationType.CURRENT_REMOTE_CHANGED) {
            clearHintTarget();
        }
    }

    @Override
    public void onStart() {
        // These two subscriptions last only from onStart to onStop, so relayed keys and custom-key
        // changes are not received while the fragment is stopped.
        NotificationCenter.getInstance().register(this,
                NotificationType.KEY_EVENT);
        NotificationCenter.getInstance().register(this,
                NotificationType.CUSTOM_KEYS_CHANGED);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this,
                NotificationType.KEY_EVENT);
        NotificationCenter.getInstance().unregister(this,
                NotificationType.CUSTOM_KEYS_CHANGED);
        super.onStop();
    }

    @Override
    protected boolean handleLeftClick(View v) {
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        // Reports the settings tap for panel 1 before the superclass handles it.
        AnalyticsUtils.reportPanelSet(1);
        return super.handleSettingClick(v);
    }
}
