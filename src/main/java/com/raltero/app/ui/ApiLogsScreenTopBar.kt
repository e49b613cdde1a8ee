/*
 * Draws a top app bar with no title. Its only control is a back arrow that runs the onBack
 * callback given at construction.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** 顶部栏 */
private class ApiLogsScreenTopBar(
    private val onBack: () -> Unit
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The title slot is empty, so the bar shows only the navigation icon.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The auto-mirrored arrow flips in right-to-left layouts, and no content
                    // description is passed.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            },
        )
    }
}
