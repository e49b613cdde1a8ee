/*
 * Completes an autofocus controller's pending completer once a capture result reports the expected
 * autofocus mode and also passes r_2.q against the stored timestamp. The controller's completer
 * field is cleared right after completion, so later matching results find nothing to complete.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AfLockResultListener implements q_2 {
    public final d2_2 afController;
    public final int afMode;
    public final long timestampNs;

    public AfLockResultListener(d2_2 afController, int afMode, long timestampNs) {
        this.afController = afController;
        this.afMode = afMode;
        this.timestampNs = timestampNs;
    }

    @Override
    public final boolean a(TotalCaptureResult result) {
        d2_2 outer = this.afController;
        outer.getClass();
        // Both checks must pass; any other result returns false and leaves the completer
        // untouched.
        if (result.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode && r_2.q(result, this.timestampNs)) {
            androidx.concurrent.futures.h_2 completer = outer.h;
            if (completer != null) {
                completer.a(null);
                outer.h = null;
            }
            // True is returned on a match even when no completer was pending.
            return true;
        }
        return false;
    }
}
