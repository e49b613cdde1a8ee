/*
 * Builds the screen's top app bar, with its title from DocumentScanLambda8, a back button as the
 * navigation icon, and the PDF and history actions.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * 顶栏内容组合函数。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun topAppBar(
    onBack: () -> Unit,
    onNavigateToPdfToWord: () -> Unit,
    onHistory: () -> Unit
) {
    // Callbacks pass through unchanged, and this function keeps no state.
    TopAppBar(
        title = DocumentScanLambda8,
        navigationIcon = { topAppBarNavigationIcon(onBack) },
        actions = { topAppBarActions(onNavigateToPdfToWord, onHistory) }
    )
}
