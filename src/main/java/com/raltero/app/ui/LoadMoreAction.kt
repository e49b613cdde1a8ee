/*
 * Starts a background load of the next page of a voiceprint's utterances, but only when the
 * current state shows more exist and none is already loading.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadMoreAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprintId: String) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // The load runs on the IO dispatcher in viewModelScope.
            val st = viewModel._state.value; if (st.detailHasMore && !st.isDetailLoadingMore) { viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMoreUtterances(st, context, voiceprintId) } } }
    }
}
