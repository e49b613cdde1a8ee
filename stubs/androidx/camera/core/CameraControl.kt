// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Zoom and exposure settings of the stand-in camera; the values are kept, no optics move. */
class CameraControl internal constructor() {
    @Volatile
    internal var zoomRatio: Float = 1f
        private set

    @Volatile
    internal var exposureCompensationIndex: Int = 0
        private set

    /**
     * The valid range is fixed at [1, 8] here, and the future completes at once. In CameraX the
     * range comes from the camera's ZoomState.
     */
    fun setZoomRatio(ratio: Float): ListenableFuture<Void?> {
        if (ratio < 1f || ratio > MAX_ZOOM) {
            return Futures.immediateFailedFuture(IllegalArgumentException("Requested zoomRatio $ratio is not within valid range [1, $MAX_ZOOM]"))
        }
        zoomRatio = ratio
        return Futures.immediateFuture(null)
    }

    /**
     * The valid range is fixed at ±12 here. In CameraX it comes from the camera's ExposureState.
     */
    fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> {
        if (value < MIN_EV_INDEX || value > MAX_EV_INDEX) {
            return Futures.immediateFailedFuture(IllegalArgumentException("Requested ExposureCompensation $value is not within valid range [$MIN_EV_INDEX, $MAX_EV_INDEX]"))
        }
        exposureCompensationIndex = value
        return Futures.immediateFuture(value)
    }

    private companion object {
        const val MAX_ZOOM = 8f
        const val MIN_EV_INDEX = -12
        const val MAX_EV_INDEX = 12
    }
}
