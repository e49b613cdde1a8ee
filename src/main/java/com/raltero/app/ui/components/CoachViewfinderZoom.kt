/*
 * Applies a zoom ratio to the bound camera and does nothing when no camera is bound; values below
 * 1, such as 0.5, are raised to 1.0.
 */
package com.raltero.app.ui.components

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 把缩放倍率应用到已绑定的相机，倍率不低于 1。
 */
internal fun CoroutineScope.applyCoachZoom(
    zoomRatio: Float,
    camera: MutableState<Camera?>,
) {
    val c = camera.value ?: return
    c.cameraControl?.setZoomRatio(zoomRatio.coerceAtLeast(1.0f))
}
