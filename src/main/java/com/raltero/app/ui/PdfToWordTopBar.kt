/*
 * Top app bar on the theme's surface color, whose navigation button calls onBack, with title and
 * icon content drawn by separate objects.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * TopAppBar is marked experimental in Material 3, so this opt-in is needed to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PdfToWordTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { PdfToWordScreenLambda1.Content() },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The IconButton handles the click, so this content is only the drawn icon.
                PdfToWordScreenLambda2.Content()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    )
}
