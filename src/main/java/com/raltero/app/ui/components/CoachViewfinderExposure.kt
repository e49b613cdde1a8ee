/*
 * Sets the exposure compensation index on the bound camera and does nothing while no camera is
 * bound; only exceptions thrown by the call itself are logged, at debug level.
 */
package com.raltero.app.ui.components

import android.util.Log
import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 把曝光补偿档位应用到已绑定的相机，失败只记日志。
 */
internal fun CoroutineScope.applyCoachExposure(
    evIndex: Int,
    camera: MutableState<Camera?>,
) {
    runCatching { camera.value?.cameraControl?.setExposureCompensationIndex(evIndex) }
        .onFailure { Log.d("CoachViewfinder", "setExposure failed: ${it.message}") }
}
