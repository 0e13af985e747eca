/*
 * Builds settings screens fresh with buildActivity(...).setup() and works their views by click.
 * The vibration switch and the vibration level list read and write the same PrefStore int under
 * PrefKeys.vibratorLevelKey. The network check screen sets its button and tip text from the
 * ConnectivityManager's active network each time it is clicked.
 */
package com.hzy.tvmao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.activity.NetworkCheckActivity;
import com.hzy.tvmao.view.activity.SetVibratorLevelActivity;
import com.hzy.tvmao.view.activity.SettingActivity;
import com.seldeno.app.gionee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void vibrationSwitchAndLevelListShareOneLevel() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox vibration = (CheckBox) settings.findViewById(R.id.settings_remote_set_vibration);
        assertTrue(vibration.isChecked());
        // The switch starts checked, and one click stores level 1. The read uses default 0, so 0
        // would mean nothing was written.
        vibration.performClick();
        assertEquals(1, PrefStore.getInstance().getInt(PrefKeys.vibratorLevelKey, 0));

        SetVibratorLevelActivity levels = Robolectric.buildActivity(SetVibratorLevelActivity.class).setup().get();
        ListView list = (ListView) levels.findViewById(R.id.item_vibrator_list);
        // The stored level 1 shows as position 3, and clicking position 0 stores 4. The list maps
        // position p to level 4 - p in both directions (1 ↔ 3, 4 ↔ 0).
        assertEquals(3, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(0);
        assertEquals(4, PrefStore.getInstance().getInt(PrefKeys.vibratorLevelKey, 0));
    }

    @Test
    public void networkCheckShowsTheConnectionState() {
        NetworkCheckActivity check = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        TextView button = (TextView) check.findViewById(R.id.tv_network_check);
        // After the first check the button reads re-check and the tip reports a connection, using
        // Robolectric's default active network.
        button.performClick();
        assertEquals(check.getString(R.string.re_check_network), button.getText().toString());
        TextView tips = (TextView) check.findViewById(R.id.tv_network_state_tips);
        assertEquals(check.getString(R.string.network_check_yes), tips.getText().toString());

        // Clearing the active network makes the next click report no connection, so the tip
        // follows the current state and not the first result.
        shadowOf((ConnectivityManager) check.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals(check.getString(R.string.network_check_no), tips.getText().toString());
    }
}
