/*
 * Runs one model download, sends its fractions into progress, and re-reads statuses only if
 * downloadModel returned true.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.asr.VisualModelManager.downloadModel
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineVisualModelDownloadEffect(
    private val context: Context,
    private val model: VisualModelId,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val statuses: MutableState<Map<VisualModelId, Boolean>>,
    private val downloading: MutableState<VisualModelId?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The download blocks on the network, so it runs off the main thread.
        val ok = withContext(Dispatchers.IO) { downloadModel(context, model, OfflineVisualModelProgressCallback(model, progress)) }
        if (ok) refreshVisualModelStatus(context, statuses)
        // This is cleared whether or not the download succeeded. On failure the card therefore
        // shows its download button again, because statuses was not refreshed.
        downloading.value = null
    }
}
