/*
 * Light remote panel. It inflates its layout into the host view, looks up its power and numbered
 * buttons, and hides the sliding drawer. After the base builds the key cache, it tags the four
 * numbered buttons with positions 1 to 4, gives them the rectangular background and binds them
 * from the cache.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class LightRemotePanel extends RemotePanel {
    private TextView powerOnButton;
    private TextView powerOffButton;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private SlidingDrawer drawer;

    public LightRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // Requires the host view to be a ViewGroup, or this cast throws.
        View.inflate(getContext(), R.layout.fragment_remote_light, (ViewGroup)getView());
        powerOnButton = (TextView) getView().findViewById(R.id.light_remote_power_on);
        powerOffButton = (TextView) getView().findViewById(R.id.light_remote_power_off);
        button1 = (TextView) getView().findViewById(R.id.light_remote_1);
        button2 = (TextView) getView().findViewById(R.id.light_remote_2);
        button3 = (TextView) getView().findViewById(R.id.light_remote_3);
        button4 = (TextView) getView().findViewById(R.id.light_remote_4);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        // INVISIBLE hides the drawer but keeps its layout space.
        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Must precede refreshTags, whose bindings read the keyCache this call builds.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // button1's tag is POS_PREFIX + "1", and so on up to button4 with "4".
        button1.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        button2.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        button3.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        button4.setTag(RemoteKeyUtils.POS_PREFIX + "4");

        button1.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        button2.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        button3.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        button4.setBackgroundResource(R.drawable.replace_remote_rec_bg);

        // All four buttons are bound with bindRemoteLabel, unlike the binders used on the other
        // panels.
        RemoteKeyUtils.bindRemoteLabel(keyCache, button1, false);
        RemoteKeyUtils.bindRemoteLabel(keyCache, button2, false);
        RemoteKeyUtils.bindRemoteLabel(keyCache, button3, false);
        RemoteKeyUtils.bindRemoteLabel(keyCache, button4, false);
    }
}
