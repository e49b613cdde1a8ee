package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.topAppBarActions(
    onNavigateToPdfToWord: () -> Unit,
    onHistory: () -> Unit
) {
    // Buttons appear in declared order, PDF-to-Word before history, inside TopAppBar's actions
    // row.
    IconButton(
        onClick = onNavigateToPdfToWord,
        content = DocumentScanScreenSingletons.pdfToWordIcon
    )
    IconButton(
        onClick = onHistory,
        content = DocumentScanScreenSingletons.historyIcon
    )
}
