// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core

import java.nio.ByteBuffer

/** One frame handed to an analyzer; it must be closed before the next one comes. */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val planes: Array<PlaneProxy>

    override fun close()

    interface PlaneProxy {
        val rowStride: Int
        val pixelStride: Int
        val buffer: ByteBuffer
    }
}
