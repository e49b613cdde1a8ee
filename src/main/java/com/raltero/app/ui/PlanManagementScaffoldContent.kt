/*
 * Builds the screen's top app bar. The title comes from lambda1. The navigation icon wraps
 * BackNavigationContent(onBack) and the actions wrap TopBarActionsContent(viewModel), each through
 * l_2.v with its own fixed integer key. Every color comes from one color scheme composition local.
 */
package com.raltero.app.ui

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer

private class PlanManagementScaffoldContent(private val onBack: () -> Unit, private val viewModel: PlanManagementViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val title = PlanManagementScreenLambdas.lambda1
        val navigationIcon = kotlin.jvm.internal.l_2.v(composer, -72457477, BackNavigationContent(onBack))
        val actions = kotlin.jvm.internal.l_2.v(composer, -1880486606, TopBarActionsContent(viewModel))
        // Each color read below consumes this local with the current composer, so the bar follows
        // the active scheme.
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        // Top bar uses the primary color with onPrimary content
        val containerColor = composer.consume(colorSchemeLocal).primary
        val contentColor = composer.consume(colorSchemeLocal).onPrimary
        // The j_2.Y arguments read onPrimary twice more beside primary and contentColor. onPrimary
        // therefore fills three of its four color positions.
        TopAppBar(
            title, null, navigationIcon, actions, null,
            androidx.compose.material3.j_2.Y(
                containerColor,
                composer.consume(colorSchemeLocal).onPrimary,
                contentColor,
                composer.consume(colorSchemeLocal).onPrimary,
                composer, 2,
            ),
            composer, 3462, 82,
        )
    }
}
