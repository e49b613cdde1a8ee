package com.raltero.app.ui

import androidx.compose.material3.t_2
import androidx.compose.runtime.Composable

/**
 * Top bar with the shared title. The back button is rebuilt from onBack each time it composes.
 */
internal class OrganizationScreenTopBarLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
           t_2.e(
                title = OrganizationScreenLambdas.topBarTitle,
                navigationIcon = { OrganizationScreenBackLambda(onBack)() },
                )
    }
}
