/*
 * Handles scanned image uris arriving from a flow: each non-null uri clears
 * SharedUiState.sharedImageUri and starts loadImage on Dispatchers.IO in the supplied scope,
 * passing the context, the uri and four Compose states. The only constructor sets branch to 0, so
 * every emission goes through emit's single when arm. Null values do nothing. The states are kept
 * in loosely typed fields and cast back at the call.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors for the document scan screen (scanned image uris) and the
 * visual assistant screen (ui events). The visual assistant's half (branch 1) stands in
 * VisualAssistantScreen7.kt as VisualAssistantEventCollector: no view model emits its events.
 */
class VisualAssistantCollector : FlowCollector<Any?> {
    private val branch: Int
    private val owner: Any
    private val callbackOrState: Any
    private val context: Context
    private val executorOrState: Any
    /**
     * The casts in emit are unchecked, so a state holding the wrong value type passes them and
     * fails only when loadImage reads or writes it.
     */
    private val sharedState: MutableState<*>
    private val watchedState: State<*>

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
        // Order matters: loadImage receives imageState, textState, processingState and statusState
        // in exactly this field order.
        callbackOrState = textState
        executorOrState = processingState
        watchedState = statusState
    }

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // A non-Uri value makes this cast throw, while null passes the cast and is skipped
                // by the check below.
                val uri = value as Uri?
                if (uri != null) {
                    SharedUiState.sharedImageUri.value = null
                    (owner as CoroutineScope).launch(Dispatchers.IO) {
                        @Suppress("UNCHECKED_CAST")
                        loadImage(
                            context,
                            uri,
                            sharedState as MutableState<Bitmap?>,
                            callbackOrState as MutableState<Boolean>,
                            executorOrState as MutableState<String?>,
                            watchedState as MutableState<Boolean>
                        )
                    }
                }
            }
        }
    }
}
