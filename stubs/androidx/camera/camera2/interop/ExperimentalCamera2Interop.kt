// Stand-in for CameraX (androidx.camera:camera-camera2), which no registry here serves. See README, "Stand-ins".
package androidx.camera.camera2.interop

/** Marks the Camera2 interop API (an opt-in that lint checks). */
@androidx.annotation.RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalCamera2Interop
