/*
 * Shows customer-service details (brand name, phone, website) for the remote IrController reports
 * as current. loadData uses that remote's name as brand label and title, then asks BrandControl
 * for brand info; BrandInfoCallback receives this activity and fills the views. With no current
 * remote the MultiStateView switches to EMPTY and no request is made. Website and dial clicks are
 * handled by listener classes that read telView, uriView and brandInfo from this activity.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.control.BrandControl;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.data.BrandInfoData;
import com.seldeno.app.gionee.R;

public class DeviceProviderActivity extends BaseActivity {

    /** 多状态控制View */
    MultiStateView stateView;
    /** 服务电话 */
    TextView telView;
    /** 服务网址 */
    TextView uriView;

    private BrandControl brandController;
    private Device remote;
    private String serviceTitle;
    private TextView brandView;
    private View callView;

    private View webView;
    BrandInfoData brandInfo;

    /**
     * Sets a default title and the controller before any lifecycle method runs.
     */
    public DeviceProviderActivity() {
        serviceTitle = "客服信息";
        brandController = new BrandControl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_provider);
    }

    @Override
    public void initViews() {
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
        callView = stateView.findViewById(R.id.device_provider_call);
        telView = (TextView) stateView.findViewById(R.id.device_provider_tel);
        webView = stateView.findViewById(R.id.device_provider_web);
        uriView = (TextView) stateView.findViewById(R.id.device_provider_uri);
        brandView = (TextView) stateView.findViewById(R.id.device_provider_brand);
    }

    @Override
    public void bindListeners() {
        webView.setOnClickListener(new WebsiteClickListener(this));
        callView.setOnClickListener(new DialClickListener(this));
    }

    @Override
    public void loadData() {
        remote = IrController.getInstance().getCurrentRemote();
        // Generic title first, replaced by the remote's name when one exists.
        setActionBarTitle("服务信息");

        if (remote != null) {
            serviceTitle = remote.getName();
            brandView.setText(serviceTitle);
            setActionBarTitle(serviceTitle);

            // The room id is used as the type id sent to loadBrandInfo; e.g. 52 becomes 5, while 7
            // passes unchanged.
            int tyId = remote.getRoomId();
            /** 类型52和51都按类型5查询客服信息 */
            if (tyId == 52 || tyId == 51) {
                tyId = 5;
            }

            brandController.loadBrandInfo(tyId, remote.getRemoteId(), new BrandInfoCallback(this));
        } else {
            // No current remote, so the empty state is shown and no request is sent.
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

}
