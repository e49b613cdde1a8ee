package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class DocumentScanHistoryScreenLambda2(
    onBack: () -> Unit) {
    private var onBack: () -> Unit
    
    init {
        this.onBack = onBack
    }
    
    @Composable
    operator fun invoke() {
        // The navigation icon's click calls onBack as given, so the caller decides what back does.
        TopAppBar(
            title = DocumentScanComposables.historyTitle,
            navigationIcon = {
                IconButton(
                    onClick = onBack,
                    content = DocumentScanComposables.backIcon
                )
            }
        )
    }
}
