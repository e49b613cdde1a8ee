/*
 * Serves as the LazyColumn content builder for the review step. It adds one item per segment in
 * the current state and composes SegmentItemLambda for each index.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * Review step: list of segments with speaker tags and play state.
 */
internal class ReviewSegmentList(
    private val stateDelegate: State<AudioImportUiState>,
    private val viewModel: AudioImportViewModel,
    private val labelSpeakerId: MutableState<Int?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once per invocation, so each item's index refers to this snapshot of
        // the segments.
        val items = stateDelegate.value.segments
        val contentTypeLambda = SegmentContentTypeLambda(items)
        // No key is passed, so items are tracked by position. Each item receives the shared state,
        // view model and speaker selection along with its index.
        scope.items(items.size, null, contentTypeLambda) { index ->
            SegmentItemLambda(items, stateDelegate, viewModel, labelSpeakerId, index)
        }
    }
}
