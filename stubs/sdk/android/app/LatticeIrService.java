// Stand-in for Gionee's ROM class android.app.LatticeIrService and its nested IrSelflearning (the IR
// emitter and learner behind the "LatticeIrService" system service on Gionee F301 phones) and
// IrSLearingException, which no registry serves. Absent by default: nothing registers it as a system
// service, so GioneeF301Ir is not chosen. The nested learner works as the F303 one in
// android.hardware.IrSelflearning (sends recorded in sent, learnFrequency and learnCode handed back),
// with this class's exception.
package android.app;

public class LatticeIrService {

    public static class IrSLearingException extends android.hardware.IrSLearingException {
        public IrSLearingException(String message) {
            super(message);
        }
    }

    public static class IrSelflearning extends android.hardware.IrSelflearning {

        @Override
        public void DeviceInit() throws IrSLearingException {
        }

        @Override
        public void PowerOn() throws IrSLearingException {
        }
    }
}
