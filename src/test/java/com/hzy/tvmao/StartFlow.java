package com.hzy.tvmao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.AppStartActivity;
import com.obtatec.account.app.AccountAppStandIn;
import host.calendar.CalendarProviderStandIn;
import host.manager.ManagerAppStandIn;
import com.seldeno.app.gionee.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user meets it, shared by the launcher and the start tests: the server and host
 * stand-ins, the splash, the first-start dialog, and the wait for the next screen.
 */
public final class StartFlow {

    /** How many times the app asked to end its process. */
    public static int exits;

    /** Points the app at the server replacement, installs the host stand-ins and the exit hook. */
    public static void installHost() {
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        AccountAppStandIn.install(RuntimeEnvironment.getApplication());
        ManagerAppStandIn.install(RuntimeEnvironment.getApplication());
        CalendarProviderStandIn.install();
        exits = 0;
        AppStackManager.exitHook = new Runnable() {
            @Override
            public void run() {
                exits++;
            }
        };
    }

    public static AppStartActivity launch() {
        return Robolectric.buildActivity(AppStartActivity.class).setup().get();
    }

    /** The first-start dialog if it is showing, else null. */
    public static Dialog connectNetDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_connect_net_ok) != null
                ? dialog : null;
    }

    /** Runs the main looper and the app's background work until activity starts another screen. */
    public static Intent awaitNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
