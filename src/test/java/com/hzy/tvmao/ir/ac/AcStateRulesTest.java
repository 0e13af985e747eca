/*
 * Creates a KKACManagerV2 with no keys and builds its state from a capability map keyed by numeric
 * ids, then checks that a mode change and a temperature raise are refused, that fixing the up-down
 * direction gives 0, and the message sendFid returns.
 */
package com.hzy.tvmao.ir.ac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The remote's capability table limits the AC state (the screens are tested in AcRemoteTest). */
@RunWith(RobolectricTestRunner.class)
public class AcStateRulesTest {

    @Test
    public void capabilitiesFromTheRemoteLimitModesAndTemperature() {
        KKACManagerV2 ac = new KKACManagerV2();
        ac.initIRData(12, new HashMap<Integer, String>(), new ArrayList<com.seldeno.app.data.IrData.IrKey>());
        HashMap<Integer, String> ext = new HashMap<Integer, String>();
        ext.put(1501, "0,1");
        ext.put(1502, "18,26");
        ext.put(1504, "swing");
        ac.setACStateV2(ac.createAcState(ext));
        // -1 marks a refused change, both here and for increaseTmp.
        assertEquals(-1, ac.changeACTargetModel(3));
        assertEquals(-1, ac.increaseTmp());
        ac.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
        assertEquals(0, ac.getCurUDDirect());
        assertEquals("-1 不能再调高温度了", ac.sendFid(3, -1));
    }
}
