/*
 * Adapts saving to a no-argument callback: each call launches viewModel.saveToKb on the supplied
 * scope and returns without waiting.
 */
package com.raltero.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PsychHelpSaveAction(
    private val scope: CoroutineScope,
    private val viewModel: PsychHelpViewModel,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch { viewModel.saveToKb() }
    }
}
