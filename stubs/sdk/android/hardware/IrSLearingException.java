// Stand-in for Gionee's ROM exception android.hardware.IrSLearingException (IR learner errors),
// which no registry serves.
package android.hardware;

public class IrSLearingException extends Exception {
    public IrSLearingException(String message) {
        super(message);
    }
}
