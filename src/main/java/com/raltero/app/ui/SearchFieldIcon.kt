/*
 * Shows a 20dp clear button in the field's trailing slot only while the query holds text. Tapping
 * it empties the query.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchFieldIcon(
    private val searchQueryState: MutableState<String>
) {
    @Composable
    fun Content() {
        // Reading the state here recomposes on each change, so clearing the text also removes the
        // button itself.
        if (searchQueryState.value.isNotEmpty()) {
            IconButton(
                onClick = remember { ClearSearchAction(searchQueryState) },
                modifier = Modifier.size(20.dp),
                content = clearSearchIconContent
            )
        }
    }
}
