/*
 * Builds the history screen's top app bar, whose back icon button calls the stored onBack callback
 * directly.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class DocumentScanHistoryScreenLambda2(
    onBack: () -> Unit) {
    private var onBack: () -> Unit
    
    init {
        this.onBack = onBack
    }
    
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The title and icon content come from DocumentScanScreenLambda47 and
        // DocumentScanScreenLambda48, which are created anew on each composition.
        TopAppBar(
            title = { DocumentScanScreenLambda47() },
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                    content = { DocumentScanScreenLambda48() }
                )
            }
        )
    }
}
