/*
 * Feeds recognised text through VoiceActivityLauncher.handleActivityResult and checks which IR
 * patterns IrHost records. Remotes are stored with a distinct pulse string per key, so each
 * recorded pattern tells which key was sent. say waits for an exact number of new transmissions.
 * Setup clears the database and controller singletons, so each test sees only its own remotes.
 */
package com.seldeno.app.voice;

import android.app.Activity;
import android.content.Intent;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.LineupData;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class VoiceCommandTest {

    @Before
    public void setUp() throws Exception {
        IrHost.reset();
        // a fresh database: the DB and DAO singletons (and IrController's cache) outlive a test
        for (String name : new String[] {"model.db.DbHelper", "model.db.dao.DeviceDao", "model.db.dao.IrDataDao",
                "model.db.dao.PannelDao", "model.db.dao.IrKeyDao", "model.db.dao.LineupDao", "model.db.dao.LineupDao2",
                "ir.IrController"}) {
            // Nulling each static instance field makes the next getInstance build a new object. A
            // renamed class or field makes this throw and fails setup.
            java.lang.reflect.Field f = Class.forName("com.hzy.tvmao." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** keys: fkey, pulse, fkey, pulse, ... */
    private static int addRemote(int roomId, String name, String... keys) {
        IrData data = new IrData();
        // rid is 8000 plus the value passed as roomId, which also goes where the other tests pass
        // type 2: roomId 52 gives rid 8052.
        data.rid = 8000 + roomId;
        data.fre = 38000;
        // Keys come in name-pulse pairs, so fid runs 1, 3, 5; an odd count of strings throws on
        // keys[i + 1].
        for (int i = 0; i < keys.length; i += 2) {
            IrData.IrKey key = new IrData.IrKey();
            key.fid = i + 1;
            key.fkey = keys[i];
            key.pulse = keys[i + 1];
            data.keys.add(key);
        }
        return IrController.getInstance().insertRemote(data, name, name, roomId, -1, null);
    }

    private static void say(String text, int sends) throws InterruptedException {
        int before = IrHost.transmitted().size();
        // Request code 1001 with RESULT_OK must be accepted; a false return fails before any
        // waiting.
        assertTrue(VoiceActivityLauncher.handleActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("text", text)));
        // Polls up to 100 times at 50 ms, about five seconds, then requires exactly sends new
        // patterns. Extra sends that arrive before the check fail it too.
        for (int i = 0; i < 100 && IrHost.transmitted().size() < before + sends; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + sends, IrHost.transmitted().size());
    }

    @Test
    public void spokenCommandsSendTheKeyOrTheAcState() throws Exception {
        addRemote(2, "Sony", "power", "9000,4500,560,560");
        // The two power pulses differ only in the last value, 560 against 1690, so the assertions
        // can tell the remotes apart.
        int ac = addRemote(52, "格力", "power", "9000,4500,560,1690");

        say("打开电视", 1);
        assertArrayEquals(new int[] {9000, 4500, 560, 560}, IrHost.transmitted().get(0).pattern);

        say("空调调到二十四度", 1);
        String state = "";
        for (int i = 0; i < 100 && state.isEmpty(); i++) { // saved after the send, on the voice thread
            Thread.sleep(50);
            state = PrefStore.getInstance().getString(PrefKeys.acV3ModelStateKey + ac, "");
        }
        assertTrue(state, state.contains("\"curTmp\":24"));
    }

    @Test
    public void aSpokenChannelNumberNameOrNextChannelSwitchesTheSetTopBox() throws Exception {
        int stb = addRemote(1, "华数", "1", "9000,4500,1690,560", "2", "9000,4500,1690,1690", "channel_up", "9000,4500,560,1690");
        LineupData.Chnnum channel = new LineupData.Chnnum();
        channel.cid = 5;
        channel.num = 12;
        channel.name = "CCTV-5";
        // A single lineup entry maps number 12 to the channel name spoken later.
        LineupDao2.getInstance().storeLineup(stb, 1, Collections.singletonList(channel));

        // Number 12 is sent digit by digit, key 1 then key 2, which is why two sends are expected.
        say("换到十二台", 2);
        assertArrayEquals(new int[] {9000, 4500, 1690, 560}, IrHost.transmitted().get(0).pattern);
        assertArrayEquals(new int[] {9000, 4500, 1690, 1690}, IrHost.transmitted().get(1).pattern);
        say("我要看CCTV-5", 2); // the name as the lineup writes it
        say("机顶盒下一台", 1); // a key, not a channel named 下一
        // Index 4 is the fifth send overall: two for the number, two for the name, then
        // channel_up's pulse.
        assertArrayEquals(new int[] {9000, 4500, 560, 1690}, IrHost.transmitted().get(4).pattern);
    }

    @Test
    public void powerGoesToTheDeviceNamedExactlyNotToAnotherOfItsBrand() throws Exception {
        IrData bedroom = new IrData();
        bedroom.rid = 9000;
        bedroom.fre = 38000;
        IrData.IrKey key = new IrData.IrKey();
        key.fkey = "power";
        key.pulse = "9000,4500,1690,1690";
        bedroom.keys.add(key);
        IrController.getInstance().insertRemote(bedroom, "卧室电视", "索尼", 2, -1, null);
        // Both remotes carry the same brand string but different power pulses. addRemote's remote
        // is also named with that string, and its pattern is the one expected.
        addRemote(2, "索尼", "power", "9000,4500,560,560");

        say("打开索尼电视", 1);
        assertArrayEquals(new int[] {9000, 4500, 560, 560}, IrHost.transmitted().get(0).pattern);
    }
}
