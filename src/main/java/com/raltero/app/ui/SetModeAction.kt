/*
 * Calls the view model's setMode with the mode that was captured when this object was built.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel
import com.raltero.app.viewmodel.VisualAssistantViewModel.Mode

internal class SetModeAction(val viewModel: VisualAssistantViewModel, val mode: Mode)

internal fun SetModeAction.SetModeAction() {
    viewModel.setMode(mode)
}
