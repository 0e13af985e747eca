/*
 * Finds the user's location, resolves it to an area id, and lists the set-top-box operators for
 * that area so the user can pick one. requestLocation starts the chain, requestAreaId turns a
 * location into an area id and stores it, and its nested callback fills the operator list, while
 * the multi-state view moves between loading, empty and content. Picking an operator either
 * fetches its remote list and opens the IR test activity, or opens the IPTV chooser; the last row
 * fetches a separate box list through fetchDvbStbs instead. The location dialog lets the user
 * replace the located place, which reruns the area lookup. The fields location, areaId and spList
 * are shared by these steps and stay null or zero until the matching request succeeds.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.AreaController;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.control.IrCloudControl;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.LocationCallback;
import com.hzy.tvmao.utils.LocationHelper;
import com.hzy.tvmao.utils.NetworkUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.ChooseIPTVSTBActivity;
import com.hzy.tvmao.view.activity.SearchStbActivity;
import com.hzy.tvmao.view.activity.TestDeviceIRActivityV2;
import com.hzy.tvmao.view.adapter.OperatorListAdapter;
import com.hzy.tvmao.view.lib.picker.AreaPicker;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.MultiStateView.ViewState;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 机顶盒查询子选项卡
 */
public class StbChooseFragment extends BaseFragment {

    /**
     * Assigned only by createLocationDialog, which initViews calls; bindListeners dereferences
     * both buttons, so it must run after initViews.
     */
    private Button confirmButton;
    private Button cancelButton;
    TextView locationText;
    ListView stbListView;
    OperatorListAdapter stbAdapter;
    /** 定位视图 */
    private View emptyView;
    View operatorMsgView, locationLayout, toolsView;
    private View searchView, againView;
    /** 定位 */
    BDLocation location;
    /**  运营商数据 **/
    List<SpList.Sp> spList;
    /** 定位城市区域ID */
    int areaId;
    /** 加载状态 */
    MultiStateView stateView;
    /**
     * Built once in initViews and reused: showLocationDialog shows it, and the confirm and cancel
     * buttons dismiss it.
     */
    Dialog locationDialog;
    ProgressDialog progressDialog;

    /**
     * Taken from the dialog layout; when the user confirms, its current location replaces
     * location.
     */
    AreaPicker areaPicker;
    /**
     * All four controllers are created in initData, so no request method here may run before it.
     */
    AreaController areaController;
    UserApi programController;
    private ControlRequest stbController;
    private IrCloudControl setupController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stb_choose;
    }

    /**
     * Looks up widgets inside the multi-state view and builds the progress and location dialogs;
     * building the location dialog also assigns areaPicker and the two dialog buttons.
     */
    @Override
    public void initViews() {
        stateView = (MultiStateView) findViewSafe(R.id.multiStateView);
        emptyView = stateView.getView(ViewState.EMPTY);
        operatorMsgView = stateView.findViewById(R.id.setup_stb_opeator_msg);
        locationText = (TextView) stateView.findViewById(R.id.show_location);
        stbListView = (ListView) stateView.findViewById(R.id.show_op_list);
        searchView = stateView.findViewById(R.id.but_search);
        againView = stateView.findViewById(R.id.but_again);
        progressDialog = DialogHelper.createProgressDialog(getActivity());
        locationLayout = stateView.findViewById(R.id.show_location_ll);
        toolsView = stateView.findViewById(R.id.setup_stb_bottom_tools);
        locationDialog = createLocationDialog();
    }

    @Override
    public void bindListeners() {
        // Tapping the empty state, shown when offline or when the area lookup fails, retries the
        // whole location chain.
        emptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestLocation();
            }
        });
        // Opens the system location settings with request code 0; onActivityResult retries
        // location for that code whatever result comes back.
        againView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });
        stbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsUtils.logSimpleEvent(StatKeys.ctoChooseEvent);
                // Clears the shared brand singleton before each choice so it holds only data from
                // this pick.
                BrandInfoBean.getInstance().clear();
                // The last adapter row is not looked up in spList; it calls loadSpList instead, so
                // operator rows are expected at positions 0 to count minus 2.
                if (position == (stbAdapter.getCount() - 1)) {
                    loadSpList();
                } else {
                    // Operators of type 0 have their remote list fetched here; any other type goes
                    // to the IPTV chooser with the area and operator passed as extras.
                    if (spList.get(position).type == 0) {
                        loadStbs(1, spList.get(position).spId, areaId, spList.get(position).spName);
                    } else {
                        Intent intent = new Intent(getActivity(), ChooseIPTVSTBActivity.class);
                        intent.putExtra("AreaId", areaId);
                        intent.putExtra("SpId", spList.get(position).spId);
                        intent.putExtra("SpName", spList.get(position).spName);
                        // The area extra is the city, a colon, then province, city and district
                        // joined; for example city "C", province "P" and district "D" give
                        // "C:PCD".
                        intent.putExtra("area", location.getCity() + ":" + location.getProvince() + location.getCity() + location.getDistrict());
                        startActivity(intent);
                    }
                }
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsUtils.logSimpleEvent(StatKeys.ctoSearchEvent);
                Bundle data = new Bundle();
                data.putString("area", location.getCity() + ":" + location.getProvince() + location.getCity() + location.getDistrict());
                // The area id travels through the brand singleton, while the area text travels in
                // the bundle.
                BrandInfoBean.getInstance().setAreaId(areaId);
                AppStackManager.getInstance().startActivity(getActivity(), SearchStbActivity.class, data);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null picker location skips the lookup and keeps the stored location.
                // The dialog is dismissed either way.
                BDLocation picked = areaPicker.getCurrentLocation();
                if (picked != null) {
                    location = picked;
                    requestAreaId(location);
                }
                locationDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                locationDialog.dismiss();
            }
        });
        super.bindListeners();
    }

    /**
     * Creates the controllers before requestLocation, because its callbacks use areaController and
     * programController once a fix arrives.
     */
    @Override
    public void initData() {
        areaController = new AreaController();
        programController = new UserApi();
        stbController = new ControlRequest();
        setupController = new IrCloudControl();
        requestLocation();
    }

    /**
     * Shows loading first; when offline it switches straight to the empty state, whose tap handler
     * calls back into this method.
     */
    final void requestLocation() {
        stateView.setViewState(ViewState.LOADING);
        if (!NetworkUtils.isConnected()) {
            stateView.setViewState(ViewState.EMPTY);
        } else {
            // 请求定位
            LocationHelper.requestLocation(getActivity(), new LocationCallback() {

                @Override
                public void onLocation(BDLocation locationResult) {
                    // No result or an empty province counts as a failed fix: locationLayout is
                    // shown and content state entered, leaving location and areaId unchanged.
                    if (locationResult == null || StringUtils.isEmpty(locationResult.getProvince())) {
                        locationLayout.setVisibility(View.VISIBLE);
                        stateView.setViewState(ViewState.CONTENT);
                    } else {
                        // On success the state stays loading here; the callbacks in requestAreaId
                        // later move it to content or empty.
                        if (locationLayout.getVisibility() == View.VISIBLE) {
                            locationLayout.setVisibility(View.GONE);
                        }
                        StbChooseFragment.this.location = locationResult;
                        String address = locationResult.getProvince() + locationResult.getCity() + locationResult.getDistrict();
                        locationText.setText(address);
                        requestAreaId(locationResult);
                        toolsView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Two chained requests: the area id from province, city and district, then the operator list
     * for that id.
     */
    private void requestAreaId(BDLocation locationResult) {
        areaController.fetchAreaId(locationResult.getProvince(), locationResult.getCity(), locationResult.getDistrict(), new ControlCallback() {

            @Override
            public void onResponse(ControlResponseBean response) {
                // The response data is cast straight to Integer, so an ok response has to carry
                // one.
                if (response.isOk()) {
                    areaId = (Integer) response.getData();
                    AppLog.debug("获取的areaid是:" + areaId);
                    // 更新区域id
                    String _areaId = String.valueOf(areaId);
                    // String.valueOf of an int is never empty, so the profile update runs after
                    // every successful lookup.
                    if (_areaId.length() > 0) {
                        programController.updateUserInfo(null, null, null, String.valueOf(areaId), null);
                    }
                    // The same id is stored under two preference keys.
                    PrefStore.getInstance().putInt(PrefKeys.areaIdKey, areaId);
                    PrefStore.getInstance().putInt(PrefKeys.areaIdStatKey, areaId);
                    areaController.fetchSpList(areaId, new ControlCallback() {

                        @Override
                        public void onResponse(ControlResponseBean response) {
                            // Content state is entered whether or not operators arrive.
                            stateView.setViewState(ViewState.CONTENT);
                            // FetchSpListTask answers null when the area has no operator list.
                            if (response != null && response.isOk()) {
                                spList = (List<SpList.Sp>) response.getData();
                                stbAdapter = new OperatorListAdapter(getActivity(), 1);
                                stbAdapter.setSpList(spList);
                                stbListView.setAdapter(stbAdapter);
                                // 显示运营商文字描述
                                operatorMsgView.setVisibility(View.VISIBLE);
                            } else {
                                // On failure the existing list is emptied in place and handed back
                                // to the adapter, so an earlier area's operators disappear; spList
                                // is still null if no list ever loaded.
                                if (spList != null) spList.clear();
                                operatorMsgView.setVisibility(View.GONE);
                                if (stbAdapter != null) {
                                    stbAdapter.setSpList(spList);
                                }
                                DialogHelper.showCenterToast(TmApp.getInstance().getResources().getString(R.string.city_more_wait));
                            }
                        }
                    });
                } else {
                    // 提示错误
                    stateView.setViewState(ViewState.EMPTY);
                }
            }
        });
    }

    /**
     * Fetches a list tied to neither areaId nor an operator; a null, failed or empty-data response
     * shows a failure toast and stays on this screen.
     */
    final void loadSpList() {
        DialogHelper.showProgressDialog(progressDialog);
        new AreaController().fetchDvbStbs(new ControlCallback() {

            @Override
            public void onResponse(ControlResponseBean response) {
                DialogHelper.dismissProgressDialog(progressDialog);
                if (response == null || !response.isOk() || response.getData() == null) {
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_stb_data_fail));
                    return;
                }
                AppLog.debug(response.getData().toString());
                // Stores the result in the brand singleton with area and operator ids of 0 and the
                // value -1235, where the operator path in onStbDataLoaded passes real ids and
                // -1234.
                BrandInfoBean.getInstance().setSTBData(1, getActivity().getString(R.string.dvbrsname), 0, 0, -1235, (RemoteList) response.getData());

                // The test activity is opened without a bundle here, unlike in onStbDataLoaded.
                AppStackManager.getInstance().startActivity(getActivity(), TestDeviceIRActivityV2.class);
            }
        });
    }

    /**
     * Calls fetchStbList with the given type and a fixed 0 as the second argument; the operator
     * details are captured so onStbDataLoaded receives them with the response.
     */
    private void loadStbs(int type, final int spId, final int areaId, final String spName) {
        DialogHelper.showProgressDialog(progressDialog);
        stbController.fetchStbList(type, 0, spId, areaId, new ControlCallback() {

            @Override
            public void onResponse(ControlResponseBean response) {
                onStbDataLoaded(response, spId, areaId, spName);
            }
        });
    }

    /**
     * The progress dialog is dismissed on both branches. match_area extends the area text with the
     * operator name and id, for example "C:PCD:Name:12".
     */
    private void onStbDataLoaded(ControlResponseBean response, final int spId, final int areaId, final String spName) {
        if (response.isOk()) {
            RemoteList remoteList = (RemoteList) response.getData();
            DialogHelper.dismissProgressDialog(progressDialog);
            Bundle data = new Bundle();
            data.putString("match_area", location.getCity() + ":" + location.getProvince() + location.getCity() + location.getDistrict() + ":" + spName + ":" + spId);
            BrandInfoBean.getInstance().setSTBData(1, spName, areaId, spId, -1234, remoteList);
            AppStackManager.getInstance().startActivity(getActivity(), TestDeviceIRActivityV2.class, data);
        } else {
            DialogHelper.dismissProgressDialog(progressDialog);
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_stb_data_fail));
        }
    }

    /**
     * Shows the dialog, then seeds the picker with the current location, which is still null
     * before any successful fix or pick.
     */
    public void showLocationDialog() {
        locationDialog.show();
        areaPicker.setLocation(location);
    }

    /**
     * Builds a dialog anchored to the bottom and as wide as the screen that ignores outside
     * touches, and assigns areaPicker, confirmButton and cancelButton from its layout.
     */
    private Dialog createLocationDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.base_dialog_style);
        View aView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_loc, null);
        dialog.setContentView(aView);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(aView);
        int screenWidth = AppUtils.getScreenSize()[0];
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = screenWidth;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // findviewById
        areaPicker = (AreaPicker) aView.findViewById(R.id.area_picker);
        confirmButton = (Button) aView.findViewById(R.id.btn_confirm);
        cancelButton = (Button) aView.findViewById(R.id.btn_cancel);
        return dialog;
    }

    /**
     * Only request code 0, from the settings button, is handled, and resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 0:
                requestLocation();
                break;
            default:
                break;
        }
    }
}
