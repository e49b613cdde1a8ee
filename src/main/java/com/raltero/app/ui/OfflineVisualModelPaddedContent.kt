/*
 * Lays out the model list as a full-size LazyColumn with 12 dp between rows. It holds the shared
 * screen state (downloaded flags, progress fractions, the model being downloaded, a coroutine
 * scope and a context). It passes all of that unchanged to OfflineVisualModelListContent, which
 * adds the rows.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope

class OfflineVisualModelPaddedContent(
    private val statuses: MutableState<Map<VisualModelId, Boolean>>,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val downloading: MutableState<VisualModelId?>,
    private val scope: CoroutineScope,
    private val context: Context
) {
    @Composable
    fun Content(padding: PaddingValues) {
        // The caller's padding is applied first and then a further 16 dp, so rows always sit 16 dp
        // inside whatever insets the caller passes.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = OfflineVisualModelListContent(statuses, progress, downloading, scope, context)::content
        )
    }
}
