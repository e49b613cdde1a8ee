package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.UiAction
import com.raltero.app.viewmodel.VisualAssistantEvent
import com.raltero.app.viewmodel.VisualAssistantViewModel
import com.raltero.app.viewmodel.VisualAssistantViewModel.Mode
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors for the document scan screen (scanned image uris) and the
 * visual assistant screen (ui events).
 */
class VisualAssistantCollector : FlowCollector<Any?> {
    /**
     * Set by the constructor used: 0 for the document scan, 1 for the visual assistant. Every cast
     * in emit depends on this value.
     */
    private val branch: Int
    private val owner: Any
    /**
     * Holds the recognized-text state when branch is 0 and the close callback when branch is 1.
     * Paired fields swap types the same way.
     */
    private val callbackOrState: Any
    private val context: Context
    private val executorOrState: Any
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
        branch = 1
        owner = viewModel
        callbackOrState = onClose
        this.context = context
        executorOrState = executor
        sharedState = captureState
        watchedState = modeState
    }

    constructor(
        scope: CoroutineScope,
        imageState: MutableState<*>,
        context: Context,
        textState: MutableState<*>,
        processingState: MutableState<*>,
        statusState: MutableState<*>
    ) {
        branch = 0
        owner = scope
        this.context = context
        sharedState = imageState
        callbackOrState = textState
        executorOrState = processingState
        watchedState = statusState
    }

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val uri = value as Uri?
                if (uri != null) {
                    // The holder is cleared before the scan is launched on IO, so a repeated
                    // emission of the same uri does not start a second scan.
                    SharedUiState.pendingImageUri.value = null
                    (owner as CoroutineScope).launch(Dispatchers.IO) {
                        runDocumentScan(
                            context,
                            uri,
                            sharedState,
                            callbackOrState as MutableState<*>,
                            executorOrState as MutableState<*>,
                            watchedState as MutableState<*>
                        )
                    }
                }
            }
            else -> {
                // A null event and any event other than capture, analyze or close do nothing.
                val event = value as VisualAssistantEvent?
                if (event == UiAction.capture) {
                    val executor = executorOrState as Executor
                    val model = owner as VisualAssistantViewModel
                    capturePhoto(context, executor, sharedState, model)
                } else if (event == UiAction.analyze) {
                    // The mode is read when analyze arrives, not when the collector was built.
                    // OCR_READ goes to the OCR reader and every other mode to the general
                    // analysis.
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
    }
}
