/*
 * Holds the back callback and view model so that UsageBillScreen can be invoked as a parameterless
 * composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.UsageBillViewModel

internal class UsageBillScreenWrapper(
    private val onBack: () -> Unit,
    private val viewModel: UsageBillViewModel,
) {
    @Composable
    operator fun invoke() {
        UsageBillScreen(onBack, viewModel)
    }
}
