/*
 * Click handler that searches one voiceprint's utterances, reading the query from shared state at
 * click time and trimming surrounding whitespace first.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class SearchDetailAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprintId: String, private val searchQuery: MutableState<String>) : () -> Unit {
    override fun invoke() {
        viewModel.searchDetailUtterances(context, voiceprintId, searchQuery.value.trim())
    }
}
