/*
 * Builds the summary screen's top app bar. The title comes from diagnosisSummaryTitle, and the
 * navigation button shows diagnosisSummaryBackIcon and calls onBack when tapped.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class DiagnosisSummaryTopBar(
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(title = diagnosisSummaryTitle, navigationIcon = { IconButton(onClick = onBack, content = diagnosisSummaryBackIcon) })
    }

}
