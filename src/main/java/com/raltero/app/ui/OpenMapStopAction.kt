/*
 * Wraps a call to the view model's openMap, with false as its argument, as a no-argument callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class OpenMapStopAction(val viewModel: VisualAssistantViewModel)

internal val OpenMapStopAction.MapStopAction: () -> Unit get() = { viewModel.openMap(false) }
