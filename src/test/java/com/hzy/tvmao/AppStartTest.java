/*
 * Drives the app's start the way a user meets it, through StartFlow: launch the start activity,
 * answer or cancel the first-start network dialog, then wait for the intent that opens home. setUp
 * calls StartFlow.installHost before each test, which resets StartFlow.exits and installs the exit
 * hook. Tests read that counter to see how often the app asked to end its process.
 */
package com.hzy.tvmao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.hzy.tvmao.view.activity.AppStartActivity;
import com.hzy.tvmao.view.activity.HomeActivity;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        StartFlow.installHost();
    }

    @Test
    public void firstStartAsksThenHomeFollowsAndTheNextStartSkipsTheDialog() throws Exception {
        AppStartActivity start = StartFlow.launch();
        Dialog dialog = StartFlow.connectNetDialog();
        assertNotNull(dialog);
        // OK is clicked with the tip box left as it opens, and the second launch below depends on
        // that to skip the dialog.
        dialog.findViewById(R.id.dialog_connect_net_ok).performClick();
        // The start reaches home only after looper and background work, so awaitNextScreen idles
        // and sleeps in rounds. After its tries it returns null, which would fail on getComponent
        // here.
        Intent home = StartFlow.awaitNextScreen(start);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get()
                .findViewById(R.id.home_remote_list));

        // This second launch sees the choice stored by the first one, so it shows no dialog and
        // still goes home.
        AppStartActivity again = StartFlow.launch();
        assertNull(StartFlow.connectNetDialog());
        assertEquals(HomeActivity.class.getName(), StartFlow.awaitNextScreen(again).getComponent().getClassName());
    }

    @Test
    public void uncheckedTipAsksAgainAtTheNextStart() throws Exception {
        StartFlow.launch();
        Dialog dialog = StartFlow.connectNetDialog();
        ((CheckBox) dialog.findViewById(R.id.dialog_connect_net_tip)).setChecked(false);
        dialog.findViewById(R.id.dialog_connect_net_ok).performClick();

        StartFlow.launch();
        assertNotNull(StartFlow.connectNetDialog());
    }

    @Test
    public void exitInTheDialogLeavesWithoutEndingTheJvm() {
        AppStartActivity start = StartFlow.launch();
        // Per the assertions, cancel finishes the activity, the hook counts one exit and no next
        // screen is started.
        StartFlow.connectNetDialog().findViewById(R.id.dialog_connect_net_cancle).performClick();
        assertTrue(start.isFinishing());
        assertEquals(1, StartFlow.exits);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsOnHomeLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // Idling three seconds puts the second press outside the two-second window, so it acts as
        // a new first press. Only the third press, right after it, leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertEquals(0, StartFlow.exits);
        home.onBackPressed();
        assertEquals(1, StartFlow.exits);
        assertTrue(home.isFinishing());
    }
}
