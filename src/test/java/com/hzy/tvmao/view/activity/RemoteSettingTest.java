package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.view.activity.badkey.ChooseTvBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.ReplaceBrokenKeyActivity;
import com.hzy.tvmao.view.activity.badkey.TestReplaceBrokenKeyActivity;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Managing the current remote from its settings screen: rename, then delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteSettingTest {

    @Before
    public void setUp() {
        new AddRemoteTest().setUp();
    }

    /** A saved Hisense TV remote (the server replacement's remote 211) with its power key. */
    static int oldTv() {
        IrData ir = new IrData();
        ir.rid = 211;
        ir.fre = 38000;
        IrData.IrKey key = new IrData.IrKey();
        key.fid = 1;
        key.fkey = "power";
        key.fname = "power";
        key.pulse = "9000,4500,560,560";
        ir.keys.add(key);
        return IrController.getInstance().insertRemote(ir, "Old TV", "Hisense", 2, 201, null);
    }

    @Test
    public void remoteRenamedThenDeleted() throws Exception {
        final int id = oldTv();
        IrController.getInstance().removeFromCache(id);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_edit).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class, edit).setup().get();
        ((EditText) save.findViewById(R.id.et_remoter_name)).setText("Bedroom TV");
        save.findViewById(R.id.btn_save_remoter).performClick();
        assertEquals("Bedroom TV", IrController.getInstance().getRemoteById(id).getDeviceId());

        settings.findViewById(R.id.remote_set_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_remote_del_ok).performClick();
        assertNotNull(AddRemoteTest.await(() -> IrController.getInstance().getRemoteById(id) == null ? id : null));
    }

    @Test
    public void repairedBrokenKeyThenSendsTheReplacementsPattern() throws Exception {
        int id = oldTv();
        IrController.getInstance().removeFromCache(id);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_repair).performClick();
        ChooseTvBrokenKeyActivity choose = Robolectric.buildActivity(ChooseTvBrokenKeyActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.power).performClick();
        ReplaceBrokenKeyActivity intro = Robolectric.buildActivity(ReplaceBrokenKeyActivity.class,
                AddRemoteTest.awaitNextScreen(choose)).setup().get();
        intro.findViewById(R.id.btn_start_test).performClick();
        TestReplaceBrokenKeyActivity test = Robolectric.buildActivity(TestReplaceBrokenKeyActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        test.findViewById(R.id.fl_press_test_broken_key).performClick();
        int[] tried = AddRemoteTest.await(() -> IrHost.transmitted().isEmpty() ? null : IrHost.transmitted().get(0).pattern);
        assertFalse(Arrays.equals(new int[]{9000, 4500, 560, 560}, tried));
        test.findViewById(R.id.test_ir_bm_single_key_useful_good).performClick();

        RemoteMainActivity remote = Robolectric.buildActivity(RemoteMainActivity.class,
                AddRemoteTest.awaitNextScreen(test)).setup().get();
        remote.findViewById(R.id.power).performClick();
        assertArrayEquals(tried, AddRemoteTest.await(() -> IrHost.transmitted().size() < 2 ? null : IrHost.transmitted().get(1).pattern));
    }
}
