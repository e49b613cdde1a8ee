/*
 * Wraps the visual-model status refresh as a suspend call, so a screen can reload the downloaded
 * flags into the shared statuses map.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope

class OfflineVisualModelScreenEffect(
    private val context: Context,
    private val statuses: MutableState<Map<VisualModelId, Boolean>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        refreshVisualModelStatus(context, statuses)
    }
}
