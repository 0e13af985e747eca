/*
 * Robolectric walk-through of app start-up. It installs a host through StartFlow, launches the
 * start activity, answers the first-start dialog with OK, then waits for the next screen's intent
 * and asserts that it targets HomeActivity. It builds that activity from the intent and prints the
 * action bar, each listed remote and the add-device view when shown. texts and collect turn a view
 * tree into the bracketed strings that get printed.
 */
package com.hzy.tvmao;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.view.activity.AppStartActivity;
import com.hzy.tvmao.view.activity.HomeActivity;
import com.seldeno.app.gionee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Run by AppLauncher (its name keeps it out of mvn test): the launcher activity, the first-start
 * dialog answered with OK, then the home screen, printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        StartFlow.installHost();
        AppStartActivity start = StartFlow.launch();
        System.out.println("[launcher] started " + start.getComponentName().flattenToShortString()
                + " in app " + start.getApplication().getClass().getName());

        // A null dialog fails the assert below before any click is tried.
        Dialog dialog = StartFlow.connectNetDialog();
        assertNotNull("first-start dialog", dialog);
        System.out.println("[launcher] first-start dialog: " + texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.dialog_connect_net_ok).performClick();

        // The OK click must happen first; a null result fails the next assert with the splash
        // message.
        Intent next = StartFlow.awaitNextScreen(start);
        assertNotNull("no screen after the splash", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and adapter
        // exist before they are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        System.out.println("[launcher] home screen " + home.getClass().getSimpleName());
        System.out.println("[launcher]   action bar: " + texts(home.getActionBar().getCustomView()));
        ListView list = (ListView) home.findViewById(R.id.home_remote_list);
        // Without an adapter the list counts as empty and the loop prints nothing.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        System.out.println("[launcher]   remotes: " + count);
        for (int i = 0; i < count; i++) {
            Device remote = (Device) list.getAdapter().getItem(i);
            // Each adapter item is cast to Device, so any other item type would throw here.
            System.out.println("[launcher]     " + remote.getDeviceId() + " (" + Device.getTypeName(remote.getRoomId()) + ")");
        }
        View add = home.findViewById(R.id.home_add_device);
        // Printed only if the view exists and isShown, which also needs every ancestor to be
        // visible.
        if (add != null && add.isShown()) {
            System.out.println("[launcher]   " + texts(add));
        }
    }

    /** The texts a user sees in view and its children. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        // trim drops the trailing space left by the last "] " or "> ".
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, so returning here skips its children
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text wins over a content description. A TextView reading OK yields "[OK] ",
        // while an empty TextView or another view with description Add yields "<Add> ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        } else if (view.getContentDescription() != null) {
            sb.append('<').append(view.getContentDescription()).append("> ");
        }
        // Children are visited depth first in child index order, so the string follows that order.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
