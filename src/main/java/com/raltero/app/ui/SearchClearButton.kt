/*
 * Shows a clear button only while the search query holds non-blank text. Tapping it runs
 * ClearSearchAction on that same state.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** 搜索框清空按钮 */
@Composable internal fun SearchClearButton(searchQuery: MutableState<String>) {
    if (searchQuery.value.isNotBlank()) {
        // The click handler is rebuilt only when a different searchQuery state object is passed
        // in.
        IconButton(onClick = remember(searchQuery) { ClearSearchAction(searchQuery) }) {
            Icon(Icons.Filled.Clear, contentDescription = null)
        }
    }
}
