package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.seldeno.app.gionee.R;

/**
 * Remote page of the kinds that have a key panel but no page of their own: DVD (4), amplifier
 * (7), SLR camera (9) and light (10). A key sends its tag through the current remote; the
 * number-pad button opens the number pad; the stored keys with no button of the panel are on the
 * expand pad.
 */
public class PanelRemoteFragment extends RemoterFragment {
    private static final String ROOM_ID = "roomId";
    private RemoteItem remoteControl;

    public static PanelRemoteFragment newInstance(int roomId) {
        PanelRemoteFragment fragment = new PanelRemoteFragment();
        Bundle args = new Bundle();
        args.putInt(ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        switch (getArguments().getInt(ROOM_ID)) {
            case 4:
                return R.layout.fragment_remote_dvd;
            case 9:
                return R.layout.fragment_slr_camera;
            case 10:
                return R.layout.fragment_remote_light;
            default:
                return R.layout.fragment_remote_av;
        }
    }

    @Override
    public void loadData() {
        setLeftIcon(R.drawable.action_icon_back, 0);
        remoteControl = IrController.getInstance().getCurrentCode();
        Device device = IrController.getInstance().getCurrentRemote();
        if (device != null) {
            setTitleText(device.getDeviceId());
        }
        ExtKeyAdapter keyAdapter = new ExtKeyAdapter(getArguments().getInt(ROOM_ID));
        keyAdapter.setKeys(RemoteKeyUtils.filterKeys(getArguments().getInt(ROOM_ID), null));
        ((GridView) findViewSafe(R.id.remoter_extpad)).setAdapter(keyAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.av_remoter_numpad_btn || view.getId() == R.id.dvd_remoter_numpad_btn) {
            showNumPadDefault();
            return;
        }
        String key = (String) view.getTag();
        if (remoteControl != null && !TextUtils.isEmpty(key)) {
            remoteControl.sendKeyByName(key);
        }
    }

    @Override
    protected boolean handleLeftClick(View v) {
        getActivity().finish();
        return true;
    }
}
