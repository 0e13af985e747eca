/*
 * Stores a TV remote through IrController and sends its keys. IrHost records each transmission
 * under the ShadowConsumerIrManager shadow, and the test checks the carrier and pulse patterns in
 * send order. setUp resets that record and nulls the static instance fields of the DB helper, DAOs
 * and IrController, so each test starts on a new database. awaitSends polls the record because the
 * sends are not recorded by the time the calls return.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.ir.device.RemoteItem;
import com.seldeno.app.data.IrData;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class IrSendTest {

    @Before
    public void setUp() throws Exception {
        IrHost.reset();
        // a fresh database: the DB and DAO singletons (and IrController's cache) outlive a test
        for (String name : new String[] {"model.db.DbHelper", "model.db.dao.DeviceDao", "model.db.dao.IrDataDao",
                "model.db.dao.PannelDao", "model.db.dao.IrKeyDao", "model.db.dao.LineupDao", "ir.IrController"}) {
            java.lang.reflect.Field f = Class.forName("com.hzy.tvmao." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * The pulse string is comma-separated, and the test expects it back as the int pattern handed
     * to the emitter.
     */
    private static void key(IrData data, int fid, String fkey, String pulse) {
        IrData.IrKey key = new IrData.IrKey();
        key.fid = fid;
        key.fkey = fkey;
        key.pulse = pulse;
        data.keys.add(key);
    }

    private static void awaitSends(int count) throws InterruptedException {
        // Up to 100 checks 50 ms apart, about five seconds, stopping once count sends are
        // recorded. The final assert is exact, so an extra send also fails.
        for (int i = 0; i < 100 && IrHost.transmitted().size() < count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, IrHost.transmitted().size());
    }

    @Test
    public void storedKeysReachTheEmitterInOrderAtTheRemotesFrequency() throws Exception {
        IrData tv = new IrData();
        tv.rid = 7001;
        tv.fre = 40000;
        key(tv, 1, "power", "9000,4500,560,560");
        key(tv, 2, "exit", "9000,4500,560,1690");
        key(tv, 3, "1", "9000,4500,1690,560");
        key(tv, 4, "2", "9000,4500,1690,1690");
        // insertRemote returns the new remote's id, which is used to read it back with its keys.
        int id = IrController.getInstance().insertRemote(tv, "Sony", "Sony电视", 2, -1, null);
        RemoteItem remote = IrController.getInstance().getRemoteById(id).findRemote();

        remote.sendKeyByName("power");
        remote.sendKeyByName("back"); // this remote has no back key: exit goes out instead
        // Channel 12 goes out as two sends, keys "1" then "2". With power and exit that makes
        // four, so the null-pattern call below must add none.
        remote.sendChannelNumber(12);
        IrManager.getInstance().sendCodes(40000, null, 300L); // an AC with no pattern sends nothing

        awaitSends(4);
        // Only the first send's carrier is checked. The patterns must arrive in call order.
        assertEquals(40000, IrHost.transmitted().get(0).carrier);
        assertArrayEquals(new int[] {9000, 4500, 560, 560}, IrHost.transmitted().get(0).pattern);
        assertArrayEquals(new int[] {9000, 4500, 560, 1690}, IrHost.transmitted().get(1).pattern);
        assertArrayEquals(new int[] {9000, 4500, 1690, 560}, IrHost.transmitted().get(2).pattern);
        assertArrayEquals(new int[] {9000, 4500, 1690, 1690}, IrHost.transmitted().get(3).pattern);
    }
}
