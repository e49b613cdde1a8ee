/*
 * Draws the expand/collapse chevron for the knowledge hint bar. The expanded flag picks the
 * ExpandLess icon and the "收起" (collapse) description; otherwise ExpandMore and "展开" (expand) are
 * used. Screen readers announce the action that a tap would perform.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class KnowledgeHintBarExpandIconLambda(private val expanded: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = if (expanded) "收起" else "展开",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
