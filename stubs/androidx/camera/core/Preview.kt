// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins". The preview shows nothing.
package androidx.camera.core

/** A viewfinder stream; the stand-in device sends no frames to its surface. */
class Preview private constructor() : UseCase() {
    /** Where the preview would draw. */
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
