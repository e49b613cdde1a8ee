/*
 * Runs on a Timer thread and hands periodic capture work to the screen capture service's own
 * Handler, or reports an error when capture is not active.
 */
package app.recording;

import android.os.Handler;

import androidx.camera.camera2.internal.o_2;

import com.raltero.app.service.ScreenCaptureService;
import com.raltero.app.viewmodel.ScreenCaptureErrorHandler;

import java.util.TimerTask;

public final class CaptureTimerTask extends TimerTask {
    public final ScreenCaptureService service;

    public CaptureTimerTask(ScreenCaptureService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // The static flag is checked first, so a timer left running after capture stops does no
        // work beyond reporting.
        if (!ScreenCaptureService.isCapturing) {
            ScreenCaptureErrorHandler errorHandler = androidx.glance.text.d_2.j();
            // The handler obtained above may be null, in which case the error is dropped silently.
            if (errorHandler != null) {
                errorHandler.reportCaptureError("截帧未启动");
            }
            return;
        }
        Handler bgHandler = service.handler;
        // Posting moves the work onto the Handler's looper thread. With no handler, this tick is
        // skipped.
        if (bgHandler != null) {
            bgHandler.post(new o_2(service, 27));
        }
    }
}
