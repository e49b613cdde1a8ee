// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins". While bound to a
// started lifecycle it sends a frame of the scene (a luma plane, see StandInImageSource) every 200 ms.
package androidx.camera.core

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Hands camera frames to an [Analyzer]. */
class ImageAnalysis private constructor(
    private val width: Int,
    private val height: Int,
) : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder : ExtendableBuilder<ImageAnalysis> {
        private var resolutionSelector: ResolutionSelector? = null
        private var backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST

        /** Kept for the capture session, which the stand-in device never opens. */
        override var sessionCaptureCallback: CameraCaptureSession.CaptureCallback? = null

        fun setResolutionSelector(resolutionSelector: ResolutionSelector): Builder = apply { this.resolutionSelector = resolutionSelector }

        /**
         * The strategy is stored but never read: a frame is always dropped while one is out.
         * CameraX also honours STRATEGY_BLOCK_PRODUCER.
         */
        fun setBackpressureStrategy(strategy: Int): Builder = apply { backpressureStrategy = strategy }

        fun build(): ImageAnalysis {
            val size = resolutionSelector?.resolutionStrategy?.boundSize
            return ImageAnalysis(size?.width ?: 640, size?.height ?: 480)
        }
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var ticks: ScheduledFuture<*>? = null

    /** True while the analyzer holds a frame it has not closed. */
    private val frameOut = AtomicBoolean(false)

    @Volatile
    internal var lifecycleStarted: () -> Boolean = { false }

    @Synchronized
    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    @Synchronized
    override fun onBound() {
        ticks?.cancel(false)
        ticks = frameClock.scheduleWithFixedDelay({ deliverFrame() }, 0, 200, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    override fun onUnbound() {
        ticks?.cancel(false)
        ticks = null
    }

    private fun deliverFrame() {
        val (exec, an) = synchronized(this) { (executor ?: return) to (analyzer ?: return) }
        if (camera == null || !lifecycleStarted()) return
        // Keep only the latest: no new frame while the analyzer still holds one.
        if (!frameOut.compareAndSet(false, true)) return
        val frame = LumaFrame(width, height, StandInImageSource.luma(width, height)) { frameOut.set(false) }
        try {
            exec.execute { an.analyze(frame) }
        } catch (e: Exception) {
            frameOut.set(false)
        }
    }

    private class LumaFrame(
        override val width: Int,
        override val height: Int,
        luma: ByteArray,
        private val onClose: () -> Unit,
    ) : ImageProxy {
        private val closed = AtomicBoolean(false)
        /**
         * A single luma plane, whereas CameraX's default YUV_420_888 frames carry three planes (Y,
         * U and V).
         */
        override val planes: Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override val rowStride = width
            override val pixelStride = 1
            override val buffer: ByteBuffer = ByteBuffer.wrap(luma)
        })

        override fun close() {
            if (closed.compareAndSet(false, true)) onClose()
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0

        private val frameClock = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "StandInCameraFrames").apply { isDaemon = true }
        }
    }
}
