/*
 * Fills a lazy list with one card per similar voiceprint pair, reading the pairs from the UI state
 * on each call.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class VoiceprintListContent(
    private val uiState: State<VoiceprintUiState>,
    private val viewModel: VoiceprintViewModel,
    private val context: Context
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val pairs = uiState.value.similarPairs
        // Items are keyed by VoiceprintPairKey and all share a null content type; a merge is
        // launched in the view model's scope, so the card's callback returns at once.
        lazyListScope.items(
            pairs,
            key = VoiceprintPairKey,
            contentType = { null }
        ) { pair ->
            VoiceprintPairCard(
                pair = pair,
                onMerge = { keepId, mergeId ->
                    viewModel.viewModelScope.launch { viewModel.mergeVoiceprints(context, keepId, mergeId) }
                }
            )
        }
    }
}
