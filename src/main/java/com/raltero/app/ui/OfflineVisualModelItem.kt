/*
 * Renders one list row as a full-width Card for the model at a given index.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope

class OfflineVisualModelItem(
    private val items: List<VisualModelId>,
    private val statuses: MutableState<Map<VisualModelId, Boolean>>,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val downloading: MutableState<VisualModelId?>,
    private val scope: CoroutineScope,
    private val context: Context
) {
    @Composable
    fun Content(index: Int) {
        val model = items[index]
        // A model missing from statuses counts as not downloaded, and one missing from progress
        // counts as 0, so with empty maps every model shows its download button.
        val downloaded = statuses.value[model] ?: false
        val prog = progress.value[model] ?: 0f
        Card(modifier = Modifier.fillMaxWidth()) {
            // The card gets both the plain values read here and the state holders, so its button
            // can write back into the same state.
            OfflineVisualModelCard(model, downloaded, prog, downloading, scope, context, progress, statuses).Content(this)
        }
    }
}
