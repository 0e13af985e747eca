/*
 * Runs a remote's share-and-import round trip: shareAndScan inserts a remote, takes the QR bitmap
 * the share screen shows, and feeds it as one camera frame to the scan screen. It then passes the
 * scan result to the home screen. With rid 212, home should start SaveTestRemoterActivity carrying
 * the remote's rid, type and brand. With rid 0, it should close its progress dialog and start
 * nothing.
 */
package com.hzy.tvmao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.hzy.tvmao.ir.IrController;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.camera.CameraHost;
import host.ir.ShadowConsumerIrManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A remote shared as a QR code and imported again by scanning that code on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class ShareRemoteQrTest {

    @Before
    public void setUp() {
        new AddRemoteTest().setUp();
    }

    @Test
    public void scanningASharedRemotesCodeImportsTheSameRemote() throws Exception {
        HomeActivity home = shareAndScan(212);
        // getNextStartedActivity removes the intent it returns, so intents for other screens are
        // skipped and the lambda returns null until the save screen's intent comes.
        Intent save = AddRemoteTest.await(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(SaveTestRemoterActivity.class.getName()) ? next : null;
        });
        assertNotNull(save);
        // These values trace back to the insert in shareAndScan, so rid 212, type 2 and the brand
        // string must all survive the QR round trip.
        IrData imported = (IrData) save.getSerializableExtra("remoter_remoter_irdata");
        assertEquals(212, imported.rid);
        assertEquals(2, save.getIntExtra("remoter_brand_type", -1));
        assertEquals("Hisense", save.getStringExtra("remoter_brand_name"));
    }

    @Test
    public void scanningALearnedRemotesCodeTheServerLacksLeavesTheHomeScreen() throws Exception {
        HomeActivity home = shareAndScan(0);
        assertNotNull(AddRemoteTest.await(() -> home.progressDialog.isShowing() ? null : home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Shares a Hisense TV remote with IR rid rid from its settings and scans its code on the home screen. */
    static HomeActivity shareAndScan(int rid) throws Exception {
        IrData ir = new IrData();
        ir.rid = rid;
        ir.fre = 38000;
        // Type 2 is what the save screen later reports as remoter_brand_type. The id is then
        // removed from IrController's cache, so later lookups of it cannot be answered by the
        // entry this insert cached.
        final int id = IrController.getInstance().insertRemote(ir, "Shared TV", "Hisense", 2, 201, null);
        IrController.getInstance().removeFromCache(id);

        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class).setup().get();
        settings.findViewById(R.id.remote_set_share).performClick();
        // Robolectric records started activities without launching them, so the share screen is
        // built from the intent the click recorded.
        RemoteQRCodeActivity share = Robolectric.buildActivity(RemoteQRCodeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_remote_qrcode)).getDrawable()).getBitmap();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent scanIntent = new Intent(home, ScanBarCodeActivity.class);
        home.startActivityForResult(scanIntent, 5);
        // Drains the intent just started, so the second test's final check sees only what the scan
        // result starts.
        shadowOf(home).getNextStartedActivity();
        ScanBarCodeActivity scan = Robolectric.buildActivity(ScanBarCodeActivity.class, scanIntent).setup().get();
        // The surface has to come up before the frame is delivered, and both use the bitmap's own
        // size.
        CameraHost.showSurface(scan.previewView, code.getWidth(), code.getHeight());
        CameraHost.deliverFrame(scan.camera, code);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        return home;
    }
}
