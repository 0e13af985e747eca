// Stand-in for Gionee's ROM class android.hardware.IrSelflearning (the IR emitter and learner behind
// the "LatticeIrService" system service on Gionee F303 phones), which no registry serves.
// Absent by default: nothing registers it as a system service, so GioneeF303Ir is not chosen.
// A test or run (stubs/host) registers an instance: sends are recorded in sent in the service's
// own form ([carrier Hz, cycles, ...]); a learn session hands back learnFrequency and learnCode
// (carrier cycles), or never completes while learnCode is null.
package android.hardware;

import java.util.ArrayList;
import java.util.List;

public class IrSelflearning {

    public int learnFrequency;
    public int[] learnCode;
    public final List<int[]> sent = new ArrayList<int[]>();
    private boolean learning;

    public boolean hasLatticeIrService() {
        return true;
    }

    public void DeviceInit() throws IrSLearingException {
    }

    public void PowerOn() throws IrSLearingException {
    }

    public void PowerOff() {
    }

    public void DeviceExit() {
    }

    public void transmit(int frequency, int[] cycles) {
        int[] entry = new int[cycles.length + 1];
        entry[0] = frequency;
        System.arraycopy(cycles, 0, entry, 1, cycles.length);
        sent.add(entry);
    }

    public boolean StartLearning() {
        learning = true;
        return true;
    }

    public void StopLearning() {
        learning = false;
    }

    public boolean GetLearningStatus() {
        return learning && learnCode != null;
    }

    public int ReadIRFrequency() {
        return learnFrequency;
    }

    public int[] ReadIRCode() {
        learning = false;
        return learnCode.clone();
    }
}
