// Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: a camera is a
// device, so this plain stand-in offers two fixed cameras ("0" back, "1" front). See README, "Stand-ins".
package androidx.camera.core

/** Describes one camera of the stand-in device. */
interface CameraInfo

internal class StandInCameraInfo(val cameraId: String, val lensFacing: Int) : CameraInfo

internal object StandInCameras {
    val all: List<StandInCameraInfo> = listOf(
        StandInCameraInfo("0", CameraSelector.LENS_FACING_BACK),
        StandInCameraInfo("1", CameraSelector.LENS_FACING_FRONT),
    )
    private val cameras = HashMap<String, StandInCamera>()

    @Synchronized
    fun camera(info: StandInCameraInfo): StandInCamera = cameras.getOrPut(info.cameraId) { StandInCamera(info) }
}
