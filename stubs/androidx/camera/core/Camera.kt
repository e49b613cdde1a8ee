// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

/** A camera that use cases are bound to. */
interface Camera {
    val cameraControl: CameraControl
}

internal class StandInCamera(val info: StandInCameraInfo) : Camera {
    override val cameraControl: CameraControl = CameraControl()
}
