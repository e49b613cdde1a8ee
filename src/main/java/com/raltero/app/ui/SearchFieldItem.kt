/*
 * Draws a single-line, rounded search field bound to the shared query state. The shown text is
 * read from the state, and each edit is written back through SearchQueryChangeAction. The trailing
 * slot renders SearchFieldIcon over the same state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchFieldItem(
    private val searchQueryState: MutableState<String>
) {
    @Composable
    fun Content() {
        TextField(
            value = searchQueryState.value,
            onValueChange = remember { SearchQueryChangeAction(searchQueryState) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 2.dp),
            placeholder = searchPlaceholder,
            leadingIcon = searchLeadingIcon,
            trailingIcon = { SearchFieldIcon(searchQueryState).Content() },
            singleLine = true,
            shape = RoundedCornerShape(14.dp)
        )
    }
}
