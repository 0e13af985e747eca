package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hzy.tvmao.StartFlow;
import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upgrade check from the settings screen, and an IR feedback report, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFeedbackTest {

    @Before
    public void setUp() {
        StartFlow.installHost();
    }

    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void checkUpdateDownloadsTheNewVersionAndStartsTheInstaller() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_check_update).performClick();
        Intent upgrade = await(app::getNextStartedActivity);
        assertEquals(AppUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());

        AppUpgradeActivity screen = Robolectric.buildActivity(AppUpgradeActivity.class, upgrade).setup().get();
        screen.findViewById(R.id.upgrade_id_ok).performClick();
        Intent install = await(app::getNextStartedActivity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("tvmao 2.0 package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void irFeedbackReachesTheServerWithItsType() throws Exception {
        UserBean user = new UserBean();
        user.userId = 77;
        UserApi.setCachedUserInfo(user);
        // as the AC matching screen opens it when no remote worked
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IRFeedbackActivity.class).putExtra("type", 5);
        IRFeedbackActivity feedback = Robolectric.buildActivity(IRFeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.et_ir_feedback_model)).setText("KFR-35GW");
        feedback.findViewById(R.id.btn_ir_feedback_submit).performClick();
        String report = await(() -> {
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
}
