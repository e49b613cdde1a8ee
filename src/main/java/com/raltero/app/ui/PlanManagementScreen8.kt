/*
 * Callback taking an org id; each call launches a coroutine in the given scope to unbind that org
 * from the edited plan.
 */
package com.raltero.app.ui

import kotlinx.coroutines.launch

class PlanManagementScreen8(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: PlanManagementViewModel
) : (String) -> Unit {
    override fun invoke(orgId: String) {
        scope.launch {
            removePlanOrgBinding(viewModel, orgId)
        }
    }
}
