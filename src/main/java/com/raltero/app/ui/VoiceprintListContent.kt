package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

internal class VoiceprintListContent(
    private val uiState: State<VoiceprintUiState>,
    private val viewModel: VoiceprintViewModel,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Read on each invocation rather than captured at construction, so items follow the
        // current pairs.
        val pairs = uiState.value.similarPairs
        lazyListScope.items(
            pairs,
            key = { voiceprintKey(it) },
            contentType = { null }
        ) { pair ->
            VoiceprintPairCard(
                pair = pair,
                onMerge = { keepId, mergeId ->
                    viewModel.mergeVoiceprints(context, keepId, mergeId)
                }
            )
        }
    }
}
