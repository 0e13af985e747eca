/*
 * Turns a tap on one of six device buttons into a DeviceTypeBean and opens the next selection
 * screen. initViews wires all six buttons to this fragment's onClick. onClick fills the bean's
 * display name and numeric type, reports the choice, and passes the bean as the "brand" extra,
 * which ChooseBrandFragment later reads back from its activity's intent.
 */
package com.hzy.tvmao.view.fragment;

import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.DeviceTypeBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.view.activity.ChooseBrandActivity;
import com.hzy.tvmao.view.activity.ChooseSTBActivity;
import com.seldeno.app.gionee.R;

public class DeviceTypeFragment extends BaseFragment implements
        View.OnClickListener {

    private View tvButton;
    private View boxButton;
    private View stbButton;
    private View projectorButton;
    private View acButton;
    private View fanButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choosedevice_gionee2;
    }

    @Override
    public void initViews() {
        // rootView comes from BaseFragment, which must have inflated the layout named by
        // getLayoutId before this runs.
        tvButton = rootView.findViewById(R.id.choose_tv);
        boxButton = rootView.findViewById(R.id.choose_box);
        stbButton = rootView.findViewById(R.id.choose_stb);
        acButton = rootView.findViewById(R.id.choose_ac);
        projectorButton = rootView.findViewById(R.id.choose_projector);
        fanButton = rootView.findViewById(R.id.choose_fan);
        tvButton.setOnClickListener(this);
        boxButton.setOnClickListener(this);
        stbButton.setOnClickListener(this);
        acButton.setOnClickListener(this);
        projectorButton.setOnClickListener(this);
        fanButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // A fresh bean is made for each tap, so no state carries over between clicks.
        DeviceTypeBean type = new DeviceTypeBean();
        // The numeric types set here are the ones the rest of the flow branches on: 1 routes to
        // ChooseSTBActivity below, and 5 takes the separate searchOnline path in
        // ChooseBrandFragment.
        switch (v.getId()) {
            case R.id.choose_stb:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_settopbox);
                type.type = 1;
                break;
            case R.id.choose_tv:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_tv);
                type.type = 2;
                break;
            case R.id.choose_box:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_box);
                type.type = 3;
                break;
            case R.id.choose_ac:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_air_condition);
                type.type = 5;
                break;
            case R.id.choose_projector:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_projector);
                type.type = 6;
                break;
            case R.id.choose_fan:
                type.name = TmApp.getInstance().getResources()
                        .getString(R.string.content_text_fan);
                type.type = 8;
                break;
            // Any other id leaves the bean as its constructor made it, and the code below still
            // reports and sends it.
            default:
                break;
        }
        AppLog.debug("点击了fragment的id:" + type.name);

        AnalyticsUtils.reportSelectDevice(type.type);

        // Only type 1 opens ChooseSTBActivity; every other type opens ChooseBrandActivity, with
        // the bean under the same extra key.
        if (type.type == 1) {
            Intent intent = new Intent(getActivity(), ChooseSTBActivity.class);
            intent.putExtra("brand", type);
            startActivity(intent);

        } else {
            Intent intent2 = new Intent(getActivity(), ChooseBrandActivity.class);
            intent2.putExtra("brand", type);
            startActivity(intent2);
        }

    }

}
