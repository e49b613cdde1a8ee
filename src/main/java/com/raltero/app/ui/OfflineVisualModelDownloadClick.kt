/*
 * Handles a tap on a download button: it marks the model as downloading and then starts the
 * download in the given scope.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OfflineVisualModelDownloadClick(
    private val model: VisualModelId,
    private val scope: CoroutineScope,
    private val downloading: MutableState<VisualModelId?>,
    private val context: Context,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val statuses: MutableState<Map<VisualModelId, Boolean>>
) : () -> Unit {
    override fun invoke() {
        // This is set before launching, so the next composition already shows this card's progress
        // bar in place of its button.
        downloading.value = model
        scope.launch {
            OfflineVisualModelDownloadEffect(context, model, progress, statuses, downloading).invoke(scope = this@launch)
        }
    }
}
