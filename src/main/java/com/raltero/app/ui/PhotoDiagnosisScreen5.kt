/*
 * Draws the screen's top app bar, wiring the back, history and summary buttons to the three
 * callbacks supplied at construction.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class PhotoDiagnosisScreen5(
    private val onBack: () -> Unit,
    private val onHistory: () -> Unit,
    private val onSummary: () -> Unit,
) {
    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed to call it. The
     * history button sits before the summary button in the actions row.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Title and icon contents are shared lambdas (PhotoDiagnosisScreenLambda1 to 4). Only the
        // click callbacks vary.
        TopAppBar(
            title = PhotoDiagnosisScreenLambda1,
            navigationIcon = {
                IconButton(onClick = onBack, content = PhotoDiagnosisScreenLambda2)
            },
            actions = {
                IconButton(onClick = onHistory, content = PhotoDiagnosisScreenLambda3)
                IconButton(onClick = onSummary, content = PhotoDiagnosisScreenLambda4)
            },
        )
    }
}
