/*
 * Keeps one lazily created instance and starts the upgrade-check task under the checkUpgrade key.
 * The call returns at once, and the callback is handed to the task.
 */
package com.hzy.tvmao.control;

/**
 * Starts the upgrade check (new app version, new voice script).
 */
public class ControlExecutor extends ControlApiBase {

    public static String checkUpgradeKey = "checkUpgrade";
    private static ControlExecutor instance;

    public static ControlExecutor getInstance() {
        if (instance == null) {
            instance = new ControlExecutor();
        }
        return instance;
    }

    public void checkUpgrade(ControlCallback callback) {
        new UpgradeCheckTask(this, callback, checkUpgradeKey).start();
    }
}
