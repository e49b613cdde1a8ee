/*
 * Loading placeholder for a content slot that receives PaddingValues; it shows a centered progress
 * indicator.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Padding is applied after fillMaxSize, so the spinner is centered in the space left inside the
 * caller's insets.
 */
internal val SessionRecordsScreenLambda3: @Composable (PaddingValues) -> Unit = { padding ->
    Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize().padding(
        padding
    )){
        // With no progress value given, the indicator spins indefinitely.
        CircularProgressIndicator()
    }
}
