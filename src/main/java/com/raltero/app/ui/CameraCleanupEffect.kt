/*
 * Supplies a DisposableEffect body that returns a CleanupHandler built from the view model and the
 * number 3, so that handler is disposed when the effect leaves composition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.raltero.app.viewmodel.VisualAssistantViewModel

class CameraCleanupEffect(
    private val viewModel: VisualAssistantViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult = CleanupHandler(viewModel, 3)
}
