/*
 * Returns the top app bar composable for SyncLearnScreen, combining the shared title with a back
 * button built from onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because Material 3 marks TopAppBar as experimental. The container and
 * title colors are read from the theme when the bar composes.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SyncLearnScreenTopBarContent(
    onBack: () -> Unit,
): @Composable () -> Unit = {
    TopAppBar(
        title = SyncLearnScreenSingletons.title,
        navigationIcon = SyncLearnScreenBackButtonContent(onBack = onBack),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    )
}
