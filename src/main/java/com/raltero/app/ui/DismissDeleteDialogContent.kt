/*
 * Counterpart to DeleteConfirmDialogContent that passes ClearDeleteConfirmAction and lambda7 to
 * j_2.y. That action only nulls deleteConfirmId, so this path starts no delete.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class DismissDeleteDialogContent(private val viewModel: PlanManagementViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        androidx.compose.material3.j_2.y(
            ClearDeleteConfirmAction(viewModel),
            null, false, null, null, null, null, null, null,
            PlanManagementScreenLambdas.lambda7,
            composer, 805306368, 510,
        )
    }
}
