package com.hzy.tvmao.ir.ac;

import com.hzy.tvmao.model.db.bean.AcDiyState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class AcStateRulesTest {

    private KKACManagerV2 ac;

    @Before
    public void setUp() {
        ac = new KKACManagerV2();
        ac.initIRData(12, new HashMap<Integer, String>(), new ArrayList<com.seldeno.app.data.IrData.IrKey>());
        ac.refreshACState();
    }

    @Test
    public void powerOnThenTemperatureUpSendsTwoDifferentFrames() {
        ac.changePowerState();
        int[] on = ac.getACIRPatternIntArray();
        assertEquals(1, ac.increaseTmp());
        int[] warmer = ac.getACIRPatternIntArray();
        assertEquals(27, ac.getCurTemp());
        assertFalse(Arrays.equals(on, warmer));
    }

    @Test
    public void keysThatTheModeCannotControlLeaveTheState() {
        ac.changeACTargetModel(2); // auto: no temperature
        String before = ac.getACStateV2InString();
        assertFalse(ac.isTempCanControl());
        assertEquals(0, ac.increaseTmp());
        assertEquals(-1, ac.getCurTemp());
        ac.changeACTargetModel(4); // dry: no wind speed
        assertEquals(0, ac.changeWindSpeed());
        ac.changeACTargetModel(2);
        assertEquals(before, ac.getACStateV2InString());
    }

    @Test
    public void capabilitiesFromTheRemoteLimitModesAndTemperature() {
        HashMap<Integer, String> ext = new HashMap<Integer, String>();
        ext.put(1501, "0,1");
        ext.put(1502, "18,26");
        ext.put(1504, "swing");
        ac.setACStateV2(ac.createAcState(ext));
        assertEquals(-1, ac.changeACTargetModel(3));
        assertEquals(-1, ac.increaseTmp());
        ac.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
        assertEquals(0, ac.getCurUDDirect());
        assertEquals("-1 不能再调高温度了", ac.sendFid(3, -1));
    }

    @Test
    public void stateSurvivesSavingAndADiyPresetRestoresIt() {
        ac.changePowerState();
        ac.changeACTargetModel(1);
        ac.decreaseTmp();
        ac.changeExpandKeyState(22);
        ac.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
        AcDiyState preset = new AcDiyState();
        preset.applyState(ac.getExpandKeyToString(",", "|"));
        String saved = ac.getACStateV2InString();

        KKACManagerV2 reopened = new KKACManagerV2();
        reopened.initIRData(12, new HashMap<Integer, String>(), null);
        reopened.setACStateV2FromString(saved);
        assertEquals(saved, reopened.getACStateV2InString());
        assertEquals(25, reopened.getCurTemp());

        ac.refreshACState();
        int[] fresh = ac.getACIRPatternIntArray();
        ac.diyStateToACState(preset.getStateList());
        assertEquals(ac.stateToTextDisplay(), reopened.stateToTextDisplay());
        assertNotEquals(Arrays.toString(fresh), Arrays.toString(ac.getACIRPatternIntArray()));
    }
}
