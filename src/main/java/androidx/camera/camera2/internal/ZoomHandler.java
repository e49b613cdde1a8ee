/*
 * Zoom operations that camera control code works through: reading the supported ratio range,
 * setting or resetting the ratio, and receiving each capture result.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public interface ZoomHandler {
    float getMaxZoomRatio();

    float getMinZoomRatio();

    void onCaptureResult(TotalCaptureResult result);

    void resetZoom();

    void setCaptureRequestOptions(options.CaptureRequestOptions requestOptions);

    void setZoomRatio(float ratio, androidx.concurrent.futures.h_2 completer);
}
