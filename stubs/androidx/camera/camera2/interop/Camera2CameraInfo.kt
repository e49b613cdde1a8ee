// Stand-in for CameraX (androidx.camera:camera-camera2): see README, "Stand-ins".
package androidx.camera.camera2.interop

import androidx.camera.core.CameraInfo
import androidx.camera.core.StandInCameraInfo

/** The Camera2 view of a camera: its id. */
class Camera2CameraInfo private constructor(val cameraId: String) {
    companion object {
        @JvmStatic
        fun from(cameraInfo: CameraInfo): Camera2CameraInfo = Camera2CameraInfo((cameraInfo as StandInCameraInfo).cameraId)
    }
}
