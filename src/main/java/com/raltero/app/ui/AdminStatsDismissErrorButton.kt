/*
 * Wraps a Material 3 TextButton as a composable function object, so it can fill a slot that
 * expects a composable lambda. A new AdminStatsDismissErrorAction is built on every recomposition.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsDismissErrorButton(private val viewModel: AdminStatsViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Pressing the button clears selectedMessage; its label is
        // adminStatsCloseLabel.
        TextButton(onClick = AdminStatsDismissErrorAction(viewModel), content = adminStatsCloseLabel)
    }
}
