/*
 * Holds the callbacks and the view model, and on invocation inside composition passes them
 * unchanged to AudioImportScreen.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AudioImportViewModel

class AudioImportScreen13(
    private val onBack: () -> Unit,
    private val onReportGenerated: (String) -> Unit,
    private val onNavigateToHotwords: () -> Unit,
    private val viewModel: AudioImportViewModel
) {
    @Composable
    operator fun invoke() {
        AudioImportScreen(onBack, onReportGenerated, onNavigateToHotwords, viewModel)
    }
}
