// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

import android.hardware.camera2.CameraCaptureSession

/** A use-case builder that Camera2Interop can extend. */
interface ExtendableBuilder<T> {
    var sessionCaptureCallback: CameraCaptureSession.CaptureCallback?
}
