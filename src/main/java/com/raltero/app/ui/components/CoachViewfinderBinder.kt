/*
 * Obtains the CameraX provider asynchronously and, once it is ready, binds a preview, a small
 * metering analysis stream and a low-latency still capture to the given lifecycle on the main
 * thread. Two analysis pieces share state through lastEvRef: a Camera2 session callback writes an
 * EV100 value computed from each completed capture's exposure metadata, and the frame analyzer
 * reads it when it reports. The analyzer also keeps one Y-plane byte array in yuvBufRef and reuses
 * it across frames. Results go back to the caller through the provider and camera state holders
 * and onCaptureReady, and any binding failure goes to onError.
 */
package com.raltero.app.ui.components

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.Size
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.raltero.app.camera.SceneExposure
import com.raltero.app.camera.ScoredItem
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.log2
import kotlinx.coroutines.CoroutineScope

/**
 * 获取 CameraProvider，就绪后在主线程绑定预览、测光分析与拍照用例。
 */
internal fun CoroutineScope.bindCoachViewfinder(
    context: Context,
    analyzerExecutor: ExecutorService,
    preferredCameraId: String?,
    facingBack: Boolean,
    lifecycleOwner: LifecycleOwner,
    onCaptureReady: (ImageCapture) -> Unit,
    cameraProvider: MutableState<ProcessCameraProvider?>,
    previewView: PreviewView,
    apertureOverride: Float?,
    lastEvRef: AtomicReference<Float?>,
    yuvBufRef: AtomicReference<ByteArray?>,
    onReading: (ScoredItem) -> Unit,
    camera: MutableState<Camera?>,
    onError: (String) -> Unit,
) {
    // The listener runs on the main executor, so binding and all writes to the Compose state
    // holders happen on the main thread.
    val future = ProcessCameraProvider.getInstance(context)
    future.addListener(
        {
            // The listener fires only after the future has completed, so future.get inside
            // bindCamera returns without waiting; this scope is used only as the receiver for
            // runCatching.
            bindCamera(
                this,
                future,
                analyzerExecutor,
                preferredCameraId,
                facingBack,
                lifecycleOwner,
                onCaptureReady,
                cameraProvider,
                previewView,
                apertureOverride,
                lastEvRef,
                yuvBufRef,
                onReading,
                camera,
                onError,
            )
        },
        ContextCompat.getMainExecutor(context),
    )
}

/**
 * The opt-in is required for Camera2Interop and Camera2CameraInfo, which expose Camera2-level
 * callbacks and camera IDs.
 */
@OptIn(ExperimentalCamera2Interop::class)
internal fun bindCamera(
    scope: CoroutineScope,
    future: ListenableFuture<ProcessCameraProvider>,
    analyzerExecutor: ExecutorService,
    preferredCameraId: String?,
    facingBack: Boolean,
    lifecycleOwner: LifecycleOwner,
    onCaptureReady: (ImageCapture) -> Unit,
    cameraProvider: MutableState<ProcessCameraProvider?>,
    previewView: PreviewView,
    apertureOverride: Float?,
    lastEvRef: AtomicReference<Float?>,
    yuvBufRef: AtomicReference<ByteArray?>,
    onReading: (ScoredItem) -> Unit,
    camera: MutableState<Camera?>,
    onError: (String) -> Unit,
) {
    // Any throwable from get, the builders or bindToLifecycle is caught here and reported through
    // onError instead of propagating out of the listener.
    scope.runCatching {
        val cameraProvider2 = future.get()
        // The provider is published before binding, so the dispose cleanup can still call
        // unbindAll if a later step throws.
        cameraProvider.value = cameraProvider2

        val preview =
            Preview
                .Builder()
                .build()
                .also { it.setSurfaceProvider(previewView.surfaceProvider) }

        // 测光分析：小尺寸足够，只保留最新一帧
        val analysisBuilder =
            ImageAnalysis
                .Builder()
                .setResolutionSelector(
                    ResolutionSelector
                        .Builder()
                        .setResolutionStrategy(
                            ResolutionStrategy(
                                Size(320, 240),
                                ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER,
                            ),
                        ).build(),
                ).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        // 从每帧的拍摄结果换算当前 EV，写入 lastEvRef
        Camera2Interop
            .Extender(analysisBuilder)
            .setSessionCaptureCallback(EvCaptureCallback(apertureOverride, lastEvRef))
        // analyze runs on analyzerExecutor, off the main thread, and receives only the newest
        // frame because of the backpressure strategy above.
        val analysis =
            analysisBuilder
                .build()
                .also {
                    it.setAnalyzer(
                        analyzerExecutor,
                        CoachFrameAnalyzer(yuvBufRef, lastEvRef, onReading = onReading),
                    )
                }

        val imageCapture =
            ImageCapture
                .Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

        // 指定了相机 ID 时优先选它，找不到则退回全部可用相机；否则按前后置选择
        val cameraSelector =
            if (preferredCameraId != null) {
                // The filter keeps cameras whose Camera2 ID equals preferredCameraId; when none
                // match it returns the full list, and CameraX then chooses from those.
                CameraSelector
                    .Builder()
                    .addCameraFilter { infos ->
                        val matched = infos.filter { Camera2CameraInfo.from(it).cameraId == preferredCameraId }
                        matched.ifEmpty { infos }
                    }.build()
            } else {
                CameraSelector
                    .Builder()
                    .requireLensFacing(
                        if (facingBack) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT,
                    ).build()
            }

        // Unbinding first makes a repeat call replace the previously bound use cases instead of
        // adding more to the same provider.
        cameraProvider2.unbindAll()
        camera.value =
            cameraProvider2.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                analysis,
                imageCapture,
            )

        // The capture use case is handed out only after binding succeeds, so the caller never
        // receives an unbound ImageCapture.
        onCaptureReady(imageCapture)
    }.onFailure { e ->
        Log.e("CoachViewfinder", "bind failed: ${e.message}", e)
        // A generic fallback message is used when the exception has no message of its own.
        onError(e.message ?: "相机启动失败")
    }
}

/**
 * 由曝光时间、ISO 和光圈（可被 apertureOverride 覆盖）换算 EV100。
 */
private class EvCaptureCallback(
    private val apertureOverride: Float?,
    private val lastEvRef: AtomicReference<Float?>,
) : CameraCaptureSession.CaptureCallback() {
    /**
     * Called once per completed capture request of the session; writes from here may overlap reads
     * by the analyzer, and the AtomicReference always returns the latest value.
     */
    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult,
    ) {
        // If any of the three values is missing, the frame is skipped and the previous EV stays in
        // lastEvRef.
        val exposureNs = result.get(CaptureResult.SENSOR_EXPOSURE_TIME) ?: return
        val iso = result.get(CaptureResult.SENSOR_SENSITIVITY) ?: return
        val aperture = apertureOverride ?: result.get(CaptureResult.LENS_APERTURE) ?: return
        // Zero or negative inputs would make the logarithms or the division below undefined, so
        // those frames are skipped.
        if (exposureNs <= 0L || iso <= 0 || aperture <= 0f) return
        val seconds = exposureNs / 1_000_000_000.0
        // EV100 = log2(N²/t) − log2(ISO/100); for f/2, 1/100 s and ISO 200 this gives log2(400) −
        // 1 ≈ 8.64 − 1 = 7.64.
        lastEvRef.set((log2(aperture * aperture / seconds) - log2(iso / 100.0)).toFloat())
    }
}

/**
 * 读取 Y 平面做测光，并按间隔把读数交给 [onReading]。
 */
internal class CoachFrameAnalyzer(
    private val bufRef: AtomicReference<ByteArray?>,
    private val lastEvRef: AtomicReference<Float?>,
    private val onReading: (ScoredItem) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * Starting at 0 means the first frame that yields stats is reported at once.
     */
    private var lastFrameMs: Long = 0

    override fun analyze(image: ImageProxy) {
        try {
            val p = image.planes[0] // Y 平面
            val buffer = p.buffer
            // remaining is the number of bytes left from the buffer's current position, which is
            // the amount the get below copies.
            val size = buffer.remaining()

            // 复用缓冲区，只有容量不够时才重新分配
            val bytes =
                bufRef.get()?.takeIf { it.size >= size }
                    ?: ByteArray(size).also { bufRef.set(it) }
            // The array may be longer than size after a larger earlier frame; only the first size
            // bytes belong to this frame.
            buffer.get(bytes, 0, size)

            // A null result means the frame gave no usable stats; the return skips reporting, and
            // finally still closes the image.
            val stats = SceneExposure.analyzeFrame(
                bytes, p.rowStride, p.pixelStride, image.width, image.height,
            ) ?: return
            val now = System.currentTimeMillis()
            // Strictly greater than 400 ms: with lastFrameMs 1000, a frame at 1400 is not
            // reported, while one at 1401 is.
            if (now - lastFrameMs > 400) { // 最多每 400 ms 上报一次
                lastFrameMs = now
                val d = SceneExposure.lightDirection(stats)
                // The EV may still be null if no capture result has arrived yet.
                onReading(ScoredItem(lastEvRef.get(), stats, d))
            }
        } catch (e: Exception) {
            Log.w("CoachViewfinder", "analyze failed: ${e.message}")
        } finally {
            // Closing in finally runs on every path; an unclosed image would keep the analysis
            // stream from delivering new frames.
            image.close()
        }
    }
}
