/*
 * Routes one-off UI events from the view model's event flow to screen actions. The suspend helper
 * subscribes a collector built from the view model, the close callback, the context, the executor,
 * the camera capture state and the mode state. The collector stores these in loosely typed fields
 * and casts them back for each event. A capture event takes a photo, an analyze event picks OCR
 * reading or general analysis from the current mode, and a close event runs the close callback.
 * Any other event is ignored.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.UiAction
import com.raltero.app.viewmodel.VisualAssistantEvent
import com.raltero.app.viewmodel.VisualAssistantViewModel
import com.raltero.app.viewmodel.VisualAssistantViewModel.Mode
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.FlowCollector

// A shared flow never completes, so this collects until the effect is cancelled.
private suspend fun collectVisualAssistantEvents(
    viewModel: VisualAssistantViewModel,
    onBack: () -> Unit,
    context: Context,
    executor: java.util.concurrent.Executor,
    imageCapture: androidx.compose.runtime.MutableState<ImageCapture?>,
    mode: androidx.compose.runtime.State<VisualAssistantViewModel.Mode>
) = viewModel.events.collect(VisualAssistantEventCollector(viewModel, onBack, context, executor, imageCapture, mode))

/** The visual assistant's half (branch 1) of VisualAssistantCollector: its ui events. */
class VisualAssistantEventCollector : FlowCollector<Any?> {
    // Always the view model, cast back in emit.
    private val owner: Any
    // The close callback, invoked on a close event.
    private val callbackOrState: Any
    private val context: Context
    private val executorOrState: Any
    // The camera ImageCapture state, handed unchanged to capturePhoto.
    private val sharedState: MutableState<*>
    private val watchedState: State<*>

    constructor(
        viewModel: VisualAssistantViewModel,
        onClose: () -> Unit,
        context: Context,
        executor: Executor,
        captureState: MutableState<*>,
        modeState: State<*>
    ) {
        owner = viewModel
        callbackOrState = onClose
        this.context = context
        executorOrState = executor
        sharedState = captureState
        watchedState = modeState
    }

    override suspend fun emit(value: Any?) {
        // A null value passes this cast and matches no branch; a value of another type would throw
        // here.
        val event = value as VisualAssistantEvent?
        if (event == UiAction.capture) {
            val executor = executorOrState as Executor
            val model = owner as VisualAssistantViewModel
            capturePhoto(context, executor, sharedState, model)
        } else if (event == UiAction.analyze) {
            // The mode is read when the event arrives, so a mode switch made after collection
            // began still takes effect.
            if (watchedState.value as Mode == Mode.OCR_READ) {
                (owner as VisualAssistantViewModel).performOcrRead()
            } else {
                (owner as VisualAssistantViewModel).performAnalysis()
            }
        } else if (event == UiAction.close) {
            (callbackOrState as () -> Unit).invoke()
        }
    }
}
