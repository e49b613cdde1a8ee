/*
 * Handles the system ending a screen projection by logging the stop and telling the service
 * captured at construction to stop capturing.
 */
package app.recording;

import android.media.projection.MediaProjection;
import android.util.Log;

import com.raltero.app.service.ScreenCaptureService;

import java.lang.ref.WeakReference;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final ScreenCaptureService service;

    public ProjectionStopCallback(ScreenCaptureService service) {
        this.service = service;
    }

    @Override
    public final void onStop() {
        Log.i("ScreenCaptureService", "MediaProjection stopped");
        WeakReference svc = ScreenCaptureService.instance;
        // Acts on the service passed to the constructor rather than the static instance.
        service.stopCapture();
    }
}
