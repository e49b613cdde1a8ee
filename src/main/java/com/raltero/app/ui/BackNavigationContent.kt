/*
 * Fills the top bar's navigationIcon slot for PlanManagementScaffoldContent by passing onBack,
 * with PlanManagementScreenLambdas.lambda2, to j_2.p.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class BackNavigationContent(private val onBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        androidx.compose.material3.j_2.p(onBack, null, false, null, null, PlanManagementScreenLambdas.lambda2, composer, 196608, 30)
    }
}
