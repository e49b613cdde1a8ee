/*
 * Adds two icon buttons to the top app bar's action row, a PDF icon and a history icon, each wired
 * straight to its callback.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.topAppBarActions(
    onNavigateToPdfToWord: () -> Unit,
    onHistory: () -> Unit
) {
    // Buttons appear in call order, so the PDF action comes before history.
    IconButton(
        onClick = onNavigateToPdfToWord,
        content = { Icon(Icons.Filled.PictureAsPdf, "PDF转Word") }
    )
    IconButton(
        onClick = onHistory,
        content = { Icon(Icons.Filled.History, "历史记录") }
    )
}
