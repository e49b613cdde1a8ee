/*
 * Renders a row of search controls for one voiceprint's utterance list: a clear button, shown only
 * while the query text is non-empty, and a search button that runs the current query. Reading
 * searchQuery.value here makes the row recompose as the text changes, so the clear button appears
 * and disappears while the user types.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun VoiceprintDetailSearchBar(
    searchQuery: MutableState<String>,
    viewModel: VoiceprintViewModel,
    context: Context,
    voiceprintId: String,
) {
        Row {
                if (searchQuery.value.isNotEmpty()) {
                    IconButton(onClick = ClearDetailSearchAction(viewModel, context, voiceprintId, searchQuery)
                    ) { Icon(Icons.Default.Clear, contentDescription = null) }
                }
                IconButton(onClick = SearchDetailAction(viewModel, context, voiceprintId, searchQuery)
                ) { Icon(Icons.Default.Search, contentDescription = null) }
            }
}
