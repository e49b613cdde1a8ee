/*
 * Hands every capture result to the controller's f field, cast to ZoomHandler, and always reports
 * false.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultForwarder implements q_2 {
    public final v2_2 controller;

    public CaptureResultForwarder(v2_2 controller) {
        this.controller = controller;
    }

    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        ((ZoomHandler) this.controller.f).onCaptureResult(totalCaptureResult);
        // No result ever makes this return true, unlike the autofocus listener.
        return false;
    }
}
