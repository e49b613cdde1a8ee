// Stand-in for CameraX (androidx.camera:camera-camera2): see README, "Stand-ins".
package androidx.camera.camera2.interop

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.ExtendableBuilder

/** Camera2 options for a use-case builder. */
class Camera2Interop private constructor() {
    class Extender<T>(private val baseBuilder: ExtendableBuilder<T>) {
        fun setSessionCaptureCallback(captureCallback: CameraCaptureSession.CaptureCallback): Extender<T> = apply {
            baseBuilder.sessionCaptureCallback = captureCallback
        }
    }
}
