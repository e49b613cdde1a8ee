package app.recording;

import android.media.ImageReader;

import com.raltero.app.service.ScreenCaptureService;

import java.lang.ref.WeakReference;

/**
 * Frames are neither acquired nor closed by this listener.
 */
public final class FrameListener implements ImageReader.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReader reader) {
        // only reads the service reference; the frame itself is not consumed here
        WeakReference service = ScreenCaptureService.instance;
    }
}
