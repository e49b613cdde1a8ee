/*
 * Calls PlanManagementScreen again with the same onBack, viewModel and $default. It passes
 * $changed ORed with 1 through updateChangedFlags, as PlanEditDialogContent does.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class PlanManagementScreenContent(private val onBack: () -> Unit, private val viewModel: PlanManagementViewModel, private val `$changed`: Int, private val `$default`: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PlanManagementScreen(onBack, viewModel, composer, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
