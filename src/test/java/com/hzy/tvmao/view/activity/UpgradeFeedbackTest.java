/*
 * Drives four flows after the stores are reset and StartFlow's host is installed. The settings
 * update check should start AppUpgradeActivity, whose OK button should start an installer intent
 * for the downloaded file. Cancelling a forced upgrade is counted in StartFlow.exits. An IR
 * feedback submission should show up as a CloudServer report line. The start screen should bind
 * the manager, so that a message sent through it transmits a stored remote's key.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.hzy.tvmao.StartFlow;
import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.UpgradeData;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.SemanticsDao;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import host.ir.IrHost;
import host.manager.ManagerAppStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

import static com.hzy.tvmao.view.activity.AddRemoteTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade check from the settings screen, an IR feedback report, and the manager service bound at start. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFeedbackTest {

    @Before
    public void setUp() throws Exception {
        RemoteMainActivityTest.resetStores();
        StartFlow.installHost();
    }

    @Test
    public void checkUpdateDownloadsTheNewVersionAndStartsTheInstaller() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_check_update).performClick();
        // The intent is polled rather than read once. getNextStartedActivity removes what it
        // returns, so the second await can only find the installer intent.
        Intent upgrade = await(app::getNextStartedActivity);
        assertEquals(AppUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(2, SemanticsDao.getInstance().getSemanticsValue()); // the same check updated the voice script

        // Built from the recorded intent, so the screen gets whatever extras the check put on it.
        AppUpgradeActivity screen = Robolectric.buildActivity(AppUpgradeActivity.class, upgrade).setup().get();
        screen.findViewById(R.id.upgrade_id_ok).performClick();
        Intent install = await(app::getNextStartedActivity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the intent's data path is read as UTF-8 and must equal this text
        // exactly, so a partial or differently encoded download fails here.
        assertEquals("tvmao 2.0 package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void leavingAForcedUpgradeExitsTheApp() {
        UpgradeData.VersionUpgrade forced = new UpgradeData.VersionUpgrade();
        forced.forceUpgrade = true;
        forced.url = "http://localhost/download/tvmao.apk";
        // The forced upgrade is handed straight to the screen under its extra key, without running
        // an update check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpgradeActivity.class).putExtra("params_upgrade_data", forced);
        Robolectric.buildActivity(AppUpgradeActivity.class, intent).setup().get().findViewById(R.id.upgrade_id_cancel).performClick();
        assertEquals(1, StartFlow.exits);
    }

    @Test
    public void irFeedbackReachesTheServerWithItsType() throws Exception {
        UserBean user = new UserBean();
        user.userId = 77;
        // The cached user id 77 and the type extra 5 are the two fields the report prefix below
        // expects.
        UserApi.setCachedUserInfo(user);
        // as the AC matching screen opens it when no remote worked
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IRFeedbackActivity.class).putExtra("type", 5);
        IRFeedbackActivity feedback = Robolectric.buildActivity(IRFeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.et_ir_feedback_model)).setText("KFR-35GW");
        feedback.findViewById(R.id.btn_ir_feedback_submit).performClick();
        String report = await(() -> {
            // Reports may be appended while this runs, so the list is read under the server's
            // lock. The first report containing the model text ends the wait.
            synchronized (CloudServer.get()) {
                for (String r : CloudServer.get().reports) {
                    if (r.contains("KFR-35GW")) {
                        return r;
                    }
                }
            }
            return null;
        });
        assertNotNull(report);
        assertTrue(report, report.startsWith("report 77 5 "));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theStartBindsTheManagerWhoseMessageRunsOnTheDevice() throws Exception {
        // Clears recorded transmissions, so index 0 at the end is this test's first send.
        IrHost.reset();
        IrData ir = new IrData();
        ir.fre = 38000;
        IrData.IrKey power = new IrData.IrKey();
        power.fkey = "power";
        power.pulse = "9000,4500,560,560";
        ir.keys.add(power);
        // The single power key's pulse string is exactly the int pattern asserted at the end.
        IrController.getInstance().insertRemote(ir, "Sony", "TV", 2, 0, "0");
        ManagerAppStandIn manager = ManagerAppStandIn.install(RuntimeEnvironment.getApplication());

        AppStartActivity start = StartFlow.launch();
        StartFlow.connectNetDialog().findViewById(R.id.dialog_connect_net_ok).performClick();
        StartFlow.awaitNextScreen(start);
        // Checked only after the next screen is shown: by then exactly one callback must be
        // registered and one submission made.
        assertEquals(1, manager.callbacks.size());
        assertEquals(1, manager.submitted.size());
        // Sends the JSON action to the one registered callback. It should resolve to the stored
        // power key.
        manager.send(manager.callbacks.keySet().iterator().next(), "[{\"action\":\"power\"}]");
        assertArrayEquals(new int[] {9000, 4500, 560, 560},
                await(() -> IrHost.transmitted().isEmpty() ? null : IrHost.transmitted().get(0)).pattern);
    }
}
