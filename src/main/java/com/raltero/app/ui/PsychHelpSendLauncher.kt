/*
 * Runs the view model's suspending send in a new coroutine on the supplied scope and returns at
 * once.
 */
package com.raltero.app.ui

import kotlinx.coroutines.launch

internal class PsychHelpSendLauncher(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: PsychHelpViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.send() }
    }
}
