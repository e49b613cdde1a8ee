/*
 * Exposes the view model's stopScreenCapture as a no-argument callback.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class StopScreenCaptureAction(val viewModel: VisualAssistantViewModel)

internal val StopScreenCaptureAction.StopAction: () -> Unit get() = { viewModel.stopScreenCapture() }
