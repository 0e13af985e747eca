/*
 * Drives vendor-account sign-in, cancel and logout through the real screens, from the start screen
 * to the personal centre, with an installed account app scripted per test to sign in as a given
 * user or to cancel. next waits for a screen started by a given activity and builds it, so every
 * step follows the app's own navigation. The static helpers are package-visible so other screen
 * tests can reach the personal centre the same way. After sign-in the shown name and the stored
 * user id are checked. After logout the cached user must be the device-only user that existed
 * before.
 */
package com.hzy.tvmao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.obtatec.account.app.AccountAppStandIn;
import com.obtatec.account.sdk.activity.AssistActivity;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with the vendor account from the personal centre, its cancel, and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    /**
     * Set anew for each test in setUp. Each test scripts its answer, sign in or cancel, before
     * opening any screen.
     */
    private AccountAppStandIn account;

    @Before
    public void setUp() {
        account = start();
    }

    /** The server replacement, the account app stand-in and no cached user; returns the stand-in. */
    static AccountAppStandIn start() {
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        AppStackManager.exitHook = () -> { };
        // With no cached user, each test begins signed out and the device user must be fetched
        // again.
        UserApi.setCachedUserInfo(null);
        return AccountAppStandIn.install(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper and background work until done holds (at most ~25 s). */
    static void await(Callable<Boolean> done) throws Exception {
        // Adapts a boolean condition to AddRemoteTest.await, which stops only on non-null: false
        // maps to null and the wait goes on. On timeout it returns without error and leaves the
        // failure to the caller's asserts.
        AddRemoteTest.await(() -> done.call() ? Boolean.TRUE : null);
    }

    /** Waits for the next started screen of the given type and runs it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-element array lets the lambda record the intent. Each poll takes the next started
        // intent off Robolectric's queue, so intents for other screens are consumed and skipped.
        // If none matches in time, found[0] stays null and the screen is built with a null intent.
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The start (first-start dialog: OK), the home screen, then its personal-centre button. */
    static PersonalCenterActivity openPersonalCentre() throws Exception {
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // The first-start dialog must be answered with OK before the start screen moves on to the
        // home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_connect_net_ok).performClick();
        HomeActivity home = next(start, HomeActivity.class);
        home.getActionBar().getCustomView().findViewById(R.id.home_right_menu).performClick();
        return next(home, PersonalCenterActivity.class);
    }

    /** Taps the avatar and goes through the account app's sign-in screen; returns the name view. */
    static TextView signIn(PersonalCenterActivity centre) throws Exception {
        centre.findViewById(R.id.cn_personalcenter_pic).performClick();
        AssistActivity accountScreen = next(centre, AssistActivity.class);
        // The account screen finishes itself once the scripted answer is delivered back to the
        // personal centre.
        await(accountScreen::isFinishing);
        return (TextView) centre.findViewById(R.id.cn_personalcenter_name);
    }

    @Test
    public void signingInShowsTheAccountName() throws Exception {
        account.signInAs("1001", "Alice");
        TextView name = signIn(openPersonalCentre());
        // The name is updated asynchronously after sign-in, so it is awaited before the asserts.
        await(() -> "Alice".contentEquals(name.getText()));
        assertEquals("Alice", name.getText().toString());
        // The stored user id is the account id with a "gl" prefix: account "1001" gives "gl1001".
        assertEquals("gl1001", GioneeLoginUtils.getUserId());
    }

    @Test
    public void cancellingTheSignInLeavesTheUserSignedOut() throws Exception {
        account.cancelSignIn();
        PersonalCenterActivity centre = openPersonalCentre();
        TextView name = signIn(centre);
        // Cancelling triggers no background work, so a single idle of the main looper is enough
        // before checking the signed-out text.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GioneeLoginUtils.isLoggedIn());
        assertEquals(centre.getString(R.string.not_login), name.getText().toString());
    }

    @Test
    public void logoutReturnsToTheDeviceOnlyUser() throws Exception {
        account.signInAs("1002", "Bob");
        PersonalCenterActivity centre = openPersonalCentre();
        // Opening the centre fetches a device user before any sign-in, and its id is kept to
        // compare against after logout.
        await(() -> UserApi.getCachedUserInfo() != null);
        int deviceUser = UserApi.getCachedUserInfo().userId;
        TextView name = signIn(centre);
        await(() -> "Bob".contentEquals(name.getText()));
        assertTrue(deviceUser != UserApi.getCachedUserInfo().userId);

        centre.findViewById(R.id.personalcenter_settings).performClick();
        SettingActivity settings = next(centre, SettingActivity.class);
        settings.findViewById(R.id.settings_logout).performClick();
        // Logout passes through the account screen again, and the settings screen finishes once
        // that returns.
        next(settings, AssistActivity.class);
        await(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertNull(GioneeLoginUtils.getUserId());
        assertFalse(account.isSignedIn());
        assertEquals(deviceUser, UserApi.getCachedUserInfo().userId);
    }
}
