/*
 * Draws a top app bar with title and back icon taken from DiagnosisHistorySingletons, and calls
 * the onBack callback given at construction when the icon button is tapped.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class DiagnosisHistoryScreen3(
    private val onBack: () -> Unit,
) {
    /**
     * The opt-in is needed because TopAppBar is experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = DiagnosisHistorySingletons.title,
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                    content = DiagnosisHistorySingletons.backIcon,
                )
            },
        )
    }
}
