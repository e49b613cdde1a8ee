/*
 * Draws the Q&A toggle's search icon. The tint reads showKbQa.value during composition, so
 * flipping that state recomposes the icon and switches between the theme's primary and onSurface
 * colors.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 知识库问答按钮的图标，问答面板打开时高亮
@Composable
internal fun KbQaTitleLambda(showKbQa: MutableState<Boolean>) {
    Icon(
        Icons.Filled.Search,
        contentDescription = "知识库问答",
        tint = if (showKbQa.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    )
}
