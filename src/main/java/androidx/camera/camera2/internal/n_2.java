package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Helpers the shrinker cut out of the app's data classes and catch blocks (no CameraX code): the
 * end of a toString, and warning/error log lines.
 */
public final class n_2 {
    private n_2() {
    }
}
