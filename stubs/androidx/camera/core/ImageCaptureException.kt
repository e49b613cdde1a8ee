// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

/** A capture that failed. */
class ImageCaptureException internal constructor(message: String, cause: Throwable?) : Exception(message, cause)
