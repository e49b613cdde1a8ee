// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

/** Picks a camera by lens facing and by filters, in the order they were added. */
class CameraSelector private constructor(
    private val lensFacing: Int?,
    private val filters: List<CameraFilter>,
) {
    internal fun select(cameraInfos: List<StandInCameraInfo>): StandInCameraInfo {
        var infos: List<CameraInfo> = cameraInfos
        if (lensFacing != null) infos = infos.filter { (it as StandInCameraInfo).lensFacing == lensFacing }
        for (f in filters) infos = f.filter(infos)
        return (infos.firstOrNull() ?: throw IllegalArgumentException("No available camera can be found")) as StandInCameraInfo
    }

    class Builder {
        private var lensFacing: Int? = null
        private val filters = ArrayList<CameraFilter>()

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        fun addCameraFilter(cameraFilter: CameraFilter): Builder = apply { filters.add(cameraFilter) }

        fun build(): CameraSelector = CameraSelector(lensFacing, filters.toList())
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA: CameraSelector = Builder().requireLensFacing(LENS_FACING_BACK).build()
    }
}
