/*
 * Top app bar with a bold fixed title and the shared back button as its navigation icon. TopAppBar
 * requires the experimental Material 3 opt-in.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BestPracticeTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text("最佳实践", fontWeight = FontWeight.Bold) },
        navigationIcon = { BackNavigationButton(onBackClick) }
    )
}
