/*
 * Stores each reported download fraction by assigning a new progress map with this model's entry
 * replaced, which the state sees as a change.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.visual.VisualModelId

class OfflineVisualModelProgressCallback(
    private val model: VisualModelId,
    private val progress: MutableState<Map<VisualModelId, Float>>
) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        val current = progress.value
        progress.value = (current + (model to fraction))
    }
}
