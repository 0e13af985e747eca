package com.hzy.tvmao;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a program (README's start command, mvn -q test-compile exec:java): runs
 * AppLaunch under Robolectric, which opens the launcher activity, answers the first-start dialog
 * and prints the home screen. Robolectric's main thread does not end by itself, so this exits.
 */
public class AppLauncher {

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Request.method(AppLaunch.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.out.println("[launcher] failed: " + failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "[launcher] ok" : "[launcher] FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
