// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

/** Something bound to a camera: a preview, a capture or an analysis. */
abstract class UseCase internal constructor() {
    /** The camera this use case is bound to, null while unbound. */
    @Volatile
    internal var camera: StandInCamera? = null

    internal open fun onBound() {}

    internal open fun onUnbound() {}
}
