/*
 * Adapts CameraX image analysis to analyzeFrame, handing it this analyzer's state, timestamp,
 * callback and detector references with every frame.
 */
package com.raltero.app.ui.components

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference

/**
 * CameraX 帧分析器，把每帧交给 analyzeFrame 处理。
 */
class CoachFrameStateAnalyzer(
    val stateRef: AtomicReference<Any?>,
    val timestampRef: Ref.LongRef,
    val onResult: (Any?) -> Unit,
    val detectorRef: AtomicReference<Any?>,
) : ImageAnalysis.Analyzer {
    /**
     * 每帧回调入口，触发 analyzeFrame 解析最新图像。
     */
    override fun analyze(imageProxy: ImageProxy) {
        // The frame is passed last, after the four stored references.
        analyzeFrame(stateRef, timestampRef, onResult, detectorRef, imageProxy)
    }
}
