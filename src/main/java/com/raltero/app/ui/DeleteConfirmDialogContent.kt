/*
 * Dialog content that builds a new ConfirmDeleteAction from scope and viewModel on each
 * invocation. It passes that action, with PlanManagementScreenLambdas.lambda6, to j_2.y.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

private class DeleteConfirmDialogContent(private val scope: CoroutineScope, private val viewModel: PlanManagementViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        androidx.compose.material3.j_2.y(
            ConfirmDeleteAction(scope, viewModel),
            null, false, null, null, null, null, null, null,
            PlanManagementScreenLambdas.lambda6,
            composer, 805306368, 510,
        )
    }
}
