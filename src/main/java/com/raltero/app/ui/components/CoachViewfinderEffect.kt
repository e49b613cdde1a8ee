/*
 * Disposal cleanup for a DisposableEffect: when the effect leaves composition, it stops the
 * analyzer threads and unbinds the provider's use cases.
 */
package com.raltero.app.ui.components

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import java.util.concurrent.ExecutorService

/**
 * 取景器离开组合时的清理：关闭分析线程池并解绑相机。
 */
internal class CoachViewfinderEffect(
    private val analyzerExecutor: ExecutorService,
    private val cameraProvider: MutableState<ProcessCameraProvider?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult =
        disposable.onDispose {
            try {
                // Exceptions from the shutdown are swallowed so that unbinding below still runs.
                analyzerExecutor.shutdownNow()
            } catch (_: Exception) {
            }
            // Null if the provider never became ready, in which case nothing was bound.
            cameraProvider.value?.unbindAll()
        }
}
