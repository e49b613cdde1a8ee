package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class ClearDetailSearchAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprintId: String, private val searchQuery: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Empties the field and reruns the search with an empty query, which resets the results.
        searchQuery.value = ""
        viewModel.searchDetailUtterances(context, voiceprintId, "")
    }
}
