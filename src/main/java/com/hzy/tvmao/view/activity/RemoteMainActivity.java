package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.view.fragment.ACContainerFragment;
import com.hzy.tvmao.view.fragment.AcRemoteFragment2;
import com.hzy.tvmao.view.fragment.BaseFragment;
import com.hzy.tvmao.view.fragment.FanRemoteFragment;
import com.hzy.tvmao.view.fragment.PanelRemoteFragment;
import com.hzy.tvmao.view.fragment.ProjectorRemoteFragment;
import com.hzy.tvmao.view.fragment.RemoteBoxIrFragment;
import com.hzy.tvmao.view.fragment.RemoteTvFragment;
import com.hzy.tvmao.view.fragment.StbRemoteFragment;
import com.seldeno.app.voice.VoiceActivityLauncher;
import com.seldeno.app.gionee.R;

/**
 * Shows one saved remote: the fragment for its device kind. Key views in the fragments' layouts
 * carry their key name as tag and android:onClick="onFragmentClick", which lands here and goes
 * on to the fragment.
 */
public class RemoteMainActivity extends BaseActivity {
    /**
     * The remote (device) id, Device.getType(). Every caller's name for it is this one key.
     */
    public static final String deviceIdExtra = "remote_id";
    public static final String REMOTE_ID_KEY = deviceIdExtra;
    public static final String EXTRA_REMOTE_ID = deviceIdExtra;
    public static final String KEY_DEVICE_ID = deviceIdExtra;
    public static final String EXTRA_TYPE = deviceIdExtra;
    public static final String a = deviceIdExtra;
    /**
     * A tab index (there is one page); an intent with only this keeps the current remote.
     */
    public static final String EXTRA_TAB_INDEX = "tab_index";
    /**
     * Pixels the voice button must move before it is dragged.
     */
    static final int DRAG_THRESHOLD = 10;

    RemoteMainDragHelper dragHelper;
    View dragView;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_main);
        dragView = findViewById(R.id.remote_main_voice);
        View.OnTouchListener touchListener = new RemoteMainDragTouchListener(this);
        dragHelper = new RemoteMainDragHelper(new RemoteMainDragCallback(this), touchListener);
        dragView.setOnClickListener(new RemoteMainVoiceClickListener(this));
        dragView.setOnTouchListener(touchListener);
        showRemote(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showRemote(intent);
    }

    /**
     * Makes the remote the intent names the current one and shows the fragment for its kind.
     * Without a remote there is nothing to show, so the screen closes.
     */
    private void showRemote(Intent intent) {
        int id = intent.getIntExtra(deviceIdExtra, -1);
        if (id != -1) {
            IrController.getInstance().removeFromCache(id);
        }
        Device device = IrController.getInstance().getCurrentRemote();
        if (device == null) {
            finish();
            return;
        }
        fragment = createFragment(device.getRoomId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.remote_main_content, fragment).commit();
    }

    /**
     * Room ids: 1 STB, 2 TV, 3 IPTV box, 6 projector, 8 fan, 52 AC with state (as the add flow saves it), 5/51 AC without;
     * DVD 4, amplifier 7, SLR camera 9 and light 10 share one panel fragment.
     */
    private BaseFragment createFragment(int roomId) {
        switch (roomId) {
            case 1:
                return new StbRemoteFragment();
            case 2:
                return new RemoteTvFragment();
            case 3:
                return new RemoteBoxIrFragment();
            case 6:
                return new ProjectorRemoteFragment();
            case 8:
                return new FanRemoteFragment();
            case 52:
                return new ACContainerFragment();
            case 5:
            case 51:
                return new AcRemoteFragment2();
            default:
                return PanelRemoteFragment.newInstance(roomId);
        }
    }

    /**
     * The voice input started by the voice button answers here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!VoiceActivityLauncher.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onFragmentClick(View view) {
        if (fragment != null) {
            fragment.onClick(view);
        }
    }

    /**
     * Volume keys go to the remote fragment (the STB one sends them to the TV).
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            NotificationCenter.getInstance().dispatch(new NotificationEvent(NotificationType.KEY_EVENT, event));
        }
        return super.handleKeyDown(keyCode, event);
    }
}
