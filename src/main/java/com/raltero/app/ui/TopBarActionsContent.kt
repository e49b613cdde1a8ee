/*
 * Actions slot of the top bar used by PlanManagementScaffoldContent. Each invocation passes a new
 * ShowAddPlanDialogAction, with lambda3, to j_2.p.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

private class TopBarActionsContent(private val viewModel: PlanManagementViewModel) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        androidx.compose.material3.j_2.p(ShowAddPlanDialogAction(viewModel), null, false, null, null, PlanManagementScreenLambdas.lambda3, composer, 196608, 30)
    }
}
