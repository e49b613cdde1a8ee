/*
 * No-op default for the capture-ready callback; the ImageCapture passed in is ignored.
 */
package com.raltero.app.ui.components

import androidx.camera.core.ImageCapture

/**
 * 调用方未传 onCaptureReady 时使用的默认回调，不做任何处理。
 */
internal object CoachViewfinderCaptureIgnored : (ImageCapture) -> Unit {
    override fun invoke(imageCapture: ImageCapture) = Unit
}
