/*
 * Shows the knowledge-graph tab as a full-size lazy list with 16dp padding and 8dp gaps between
 * rows. Its rows come from KnowledgeGraphTabLazyColumn.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** The growth centre's 知识图谱 tab: the list that KnowledgeGraphTabLazyColumn fills. */
@Composable
internal fun KnowledgeGraphTab() {
    // LocalContext can only be read during composition, while LazyColumn's content builder is not
    // composable. So the context is captured here and passed in.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = KnowledgeGraphTabLazyColumn(context)
    )
}
