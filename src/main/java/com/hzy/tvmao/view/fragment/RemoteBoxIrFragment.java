/*
 * Infrared set-top-box remote panel that routes presses to one of two codes. loadData runs on the
 * INIT_VIEWS notification: it fills the extended-key grid through onRetry, then applies the
 * default and current codes asynchronously. PowerIconUpdater and RemoteKeysLoader write back into
 * package-visible fields such as powerButton, hasRemote and irData. Most panel keys go to the
 * current code through sendKey. TV power and hardware volume go to the default code through
 * sendToSubPanel, which opens a TV picker when no default code exists. REMOTE_LIST_CHANGED,
 * registered only between onStart and onStop, rebuilds the extended keys.
 */
package com.hzy.tvmao.view.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.DualKeyMap;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.utils.ScreenUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(17)
public class RemoteBoxIrFragment extends RemoterFragment implements View.OnKeyListener {

    public GridView keyGrid; // 展开更多按键按键区域

    private ViewFlipper padFlipper;
    private RadioButton numpadButton;

    /**
     * Code of the bound box; every sendKey call goes through it, and it is null when no current
     * code exists.
     */
    RemoteItem irRemote;
    /**
     * Default code, used only for TV power and hardware volume; null means the TV picker is
     * offered instead.
     */
    RemoteItem subRemote;
    IrData irData;

    boolean hasRemote = false; // 用于判断遥控是否可用

    private RemoteKeyStateHelper keyAdapter;

    private NavView navPad;
    private TwoKeyViewHorizontal volumeView;
    private TouchTextView mainPageButton;
    private TouchTextView menuButton;
    private TextView backButton;
    TextView powerButton;
    private View powerView;

    private TouchTextView extMainPageButton;
    private TouchTextView extMenuButton;
    private TouchTextView extBackButton;
    private View extPad;

    private ImageView padHandle;

    private ExtKeyAdapter pageAdapter;
    private String brand;
    private String model;
    private Device bindInfo;
    private int remoteId = -1;
    private boolean noSubKeys = false;
    /**
     * Custom keys of the bound device, rebuilt on every onRetry; PowerIconUpdater reads position 4
     * from it.
     */
    DualKeyMap<String, String, CustomKeyBean> keyMap;

    @Override
    protected int getLayoutId() {
        // INIT_VIEWS is registered here, before the layout is inflated, so the later notification
        // reaches handleNotification and triggers loadData.
        NotificationCenter.getInstance().register(this, NotificationType.INIT_VIEWS);
        return R.layout.fragment_remote_box_ir2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes hardware key events to onKey so the volume keys can drive the default code.
        setKeyListener(this);
    }

    @Override
    public void initViews() {
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        backButton = (TextView) rootView.findViewById(R.id.box_ir_remoter_back);
        mainPageButton = (TouchTextView) rootView.findViewById(R.id.box_ir_remote_mainpage);
        menuButton = (TouchTextView) rootView.findViewById(R.id.box_ir_remoter_menu);
        powerButton = (TextView) rootView.findViewById(R.id.box_ir_remoter_tv_power);

        keyGrid = createExtPadGrid();

        numpadButton = (RadioButton) rootView.findViewById(R.id.box_ir_remoter_numpad_btn);
        padFlipper = (ViewFlipper) rootView.findViewById(R.id.remoter_padflipper);

        padHandle = (ImageView) rootView.findViewById(R.id.remoter_hanlder);

        volumeView = (TwoKeyViewHorizontal) rootView.findViewById(R.id.box_ir_remote_vol_view);
        powerView = rootView.findViewById(R.id.box_ir_remote_power);

        extPad = findViewSafe(R.id.box_ir_remoter_extpad);
        extBackButton = (TouchTextView) findViewSafe(R.id.box_ir_remoter_back);
        extMainPageButton = (TouchTextView) findViewSafe(R.id.box_ir_remote_mainpage);
        extMenuButton = (TouchTextView) findViewSafe(R.id.box_ir_remoter_menu);
    }

    @Override
    public void loadData() {

        setLeftIcon(R.drawable.action_icon_back, 0);

        // init adapter
        pageAdapter = new ExtKeyAdapter(3);
        keyGrid.setAdapter(pageAdapter);

        // use the currently bound remote
        bindInfo = IrController.getInstance().getCurrentRemote();
        if (null != bindInfo) {
            setTitleText(bindInfo.getDeviceId());
            brand = bindInfo.getName();
            remoteId = bindInfo.getRemoteId();
            model = bindInfo.getSerial();
            // A device with remoteId 0 and an empty serial gets noSubKeys true; one with remoteId
            // -1 or a non-empty serial gets false.
            if (remoteId > -1 && TextUtils.isEmpty(model)) {
                noSubKeys = true;
            } else {
                noSubKeys = false;
            }
        } else {
            setTitleText(Device.getTypeName(3));
        }

        // Runs after bindInfo is set, so keyMap and the extended keys come from the bound device,
        // or stay empty when there is none.
        onRetry();

        subRemote = IrController.getInstance().getDefaultCode();
        // The default code is applied even when subRemote is null; PowerIconUpdater then treats
        // the missing remote as the frozen-power case.
        IrController.getInstance().applyCodeAsync(subRemote,
                new PowerIconUpdater(this));
        irRemote = IrController.getInstance().getCurrentCode();

        // RemoteKeysLoader dereferences irRemote, so it is only created when a current code
        // exists; until then hasRemote stays false.
        if (null != irRemote) {
            IrController.getInstance().applyCodeAsync(irRemote,
                    new RemoteKeysLoader(this));
        }
    }

    /**
     * Rebuilds keyMap and the filtered extended keys from bindInfo. With no device both are empty,
     * and the ext pad is disabled so it cannot open an empty grid.
     */
    public void onRetry() {
        keyMap = null == bindInfo ? new DualKeyMap<String, String, CustomKeyBean>()
                : RemoteKeyUtils.buildCustomKeys(bindInfo, false);
        List<IrKey> list = null == bindInfo ? new ArrayList<IrKey>()
                : RemoteKeyUtils.filterKeys(bindInfo.getRoomId(), keyMap);
        if (list.size() > 0) {
            pageAdapter.setKeys(list);
            extPad.setEnabled(true);
        } else {
            extPad.setEnabled(false);
        }
    }

    @Override
    public void bindListeners() {
        navPad.setOnTwoKeyLongClickListener(new NavLongClickListener(this));
        volumeView.setOnTwoKeyLongClickListener(new BoxIrVolumeLongClickListener(this));
        extPad.setOnClickListener(new BoxIrExtPadClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.box_ir_remoter_numpad_btn:
                // Child 1 of the flipper is the number pad; pressing again returns to child 0 and
                // unchecks the button so the two stay in step.
                if (padFlipper.getDisplayedChild() != 1) {
                    padFlipper.setDisplayedChild(1);
                    numpadButton.setChecked(true);
                } else {
                    padFlipper.setDisplayedChild(0);
                    numpadButton.setChecked(false);
                }
                break;

            default:
                String tag = (String) v.getTag();
                // Before RemoteKeysLoader sets hasRemote, a press sends nothing but is still
                // counted in analytics below.
                if (hasRemote) {
                    if ("tv_power".equals(tag)) {
                        sendToSubPanel("power");
                        // This break also skips the analytics reports, so TV power presses are
                        // never counted.
                        break;
                    } else {
                        sendKey(tag);
                    }

                }
                AnalyticsUtils.reportPannelKey(3);
                // Digit keys get only the panel report; other tags are further counted as a home
                // key when listed among the STB keys, or as an expand key otherwise.
                if (!RemoteKeyLists.digitKeys.contains(tag)) {

                    if (RemoteKeyLists.stbKeys.contains(tag)) {
                        AnalyticsUtils.reportPanelKey(3, AnalyticsUtils.homeKey);
                    } else {
                        AnalyticsUtils.reportPanelKey(3, AnalyticsUtils.expandKey);
                    }
                }
                break;
        }
    }

    /**
     * Called by RemoteKeysLoader with the keys of the applied code; the helper enables only the
     * volume, power, navigation and ext-pad views whose keys are present.
     */
    void setupKeyViews(ArrayList<IrKey> keys) {
        keyAdapter = new RemoteKeyStateHelper(keys);

        keyAdapter.updateVolumeKeysHorizontal(volumeView);
        keyAdapter.setViewEnabled(powerView);

        keyAdapter.setNavEnables(navPad);
        keyAdapter.setViewEnabled(extMainPageButton);
        keyAdapter.setViewEnabled(extMenuButton);
        keyAdapter.setViewEnabled(extBackButton);
    }

    /**
     * An empty key is dropped without a picker, but a null default remote always opens the TV
     * picker whatever the key.
     */
    private void sendToSubPanel(final String key) {
        if (null != subRemote && !TextUtils.isEmpty(key)) {
            subRemote.sendKeyByName(key);
            AppLog.debug("sending subpannel ---- " + key);
        }
        if (null == subRemote) {
            showTvPicker();
        }
    }

    final void sendKey(final String key) {
        if (null != irRemote && !TextUtils.isEmpty(key)) {
            irRemote.sendKeyByName(key);
        }
    }

    /**
     * Offers only devices with room id 2 that resolve to a remote, listed by device id. The footer
     * row adds a new TV, and row clicks go to BrandDialogItemListener along with the parallel
     * items and infrareds lists.
     */
    private void showTvPicker() {
        List<Device> remotes = IrController.getInstance().getRemoteList();
        List<Device> infrareds = new ArrayList<Device>();

        for (Device r : remotes) {
            if (null != r && r.getRoomId() == 2
                    && null != r.findRemote()) {
                infrareds.add(r);
            }
        }
        List<String> items = new ArrayList<String>();

        if (!infrareds.isEmpty()) {
            for (Device r : infrareds) {
                items.add(r.getDeviceId());
            }
        }

        final Dialog dialog = new Dialog(getActivity(), R.style.base_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        View v = DensityUtils.inflateView(R.layout.dialog_bind_tv_operation, getActivity());
        ListView infraredList = (ListView) v.findViewById(R.id.dialog_bind_tv_list);

        TextView footer = (TextView) DensityUtils.inflateView(R.layout.com_item_text, getActivity());
        footer.setText("添加新电视...");
        // The footer is added before setAdapter, so the ListView wraps the adapter and its count
        // includes the footer row.
        infraredList.addFooterView(footer);

        infraredList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.com_item_text, items));
        infraredList.setOnItemClickListener(new BrandDialogItemListener(this, items, infrareds, dialog));
        // Must follow setAdapter, since the height limit reads the adapter count.
        limitListHeight(infraredList);

        dialog.setContentView(v);

        // Stretches the dialog to the full screen width and pins it to the bottom edge.
        int w = ScreenUtils.getScreenSize()[0];
        WindowManager.LayoutParams wmlp = dialog.getWindow()
                .getAttributes();
        wmlp.width = w;

        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Caps the list at four rows: with fewer than four entries (footer included) it wraps its
     * content. Otherwise the height is the sum of the first four measured rows plus three
     * dividers; for example, four rows of 120 px and 2 px dividers give 486 px.
     */
    private void limitListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        if (adapter.getCount() < 4) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int totalHeight = 0;
            for (int i = 0; i < 4; i++) {
                View listItem = adapter.getView(i, null, listView);
                // Both specs zero mean UNSPECIFIED, so each row reports its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            params.height = totalHeight + listView.getDividerHeight() * (4 - 1);
        }
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:

                    if (null != subRemote) {
                        sendToSubPanel("volume_up");
                        handled = true;
                    }
                    break;

                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (null != subRemote) {
                        sendToSubPanel("volume_down");
                        handled = true;
                    }
                    break;

                default:
                    break;
            }
        }
        return handled;
    }

    @Override
    public void handleNotification(NotificationEvent postEvent) {
        super.handleNotification(postEvent);
        // A changed remote list only rebuilds the extended keys; the codes applied in loadData are
        // kept.
        if (postEvent.type == NotificationType.REMOTE_LIST_CHANGED) {
            onRetry();
        }
        if (postEvent.type == NotificationType.INIT_VIEWS) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        // Registered before super.onStart and removed in onStop, so list changes are ignored while
        // the fragment is not started.
        NotificationCenter.getInstance().register(this,
                NotificationType.REMOTE_LIST_CHANGED);
        super.onStart();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().unregister(this,
                NotificationType.REMOTE_LIST_CHANGED);
        super.onStop();
    }

    @Override
    protected boolean handleLeftClick(View v) {
        // The back icon closes the whole activity rather than popping this fragment.
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        AnalyticsUtils.reportPanelSet(3);
        return super.handleSettingClick(v);
    }
}
