/*
 * Feeds each value emitted by the shared image-URI flow into a VisualAssistantCollector, which
 * holds the scope, context and the four screen states it may update.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.ui.VisualAssistantCollector
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope

/**
 * 收集共享流事件，交给收集器处理。
 */
internal suspend fun collectVisualAssistant(
    coroutineScope: CoroutineScope,
    context: Context,
    imageBitmap: MutableState<Bitmap?>,
    isImageCorrected: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    showModeSelectDialog: MutableState<Boolean>
) {
    // collect suspends the caller until the flow completes, handing values to the collector one at
    // a time in order.
    SharedUiState.sharedImageUri.collect(
        VisualAssistantCollector(
            coroutineScope, imageBitmap, context,
            isImageCorrected, pendingRecognizeUri, showModeSelectDialog
        )
    )
}
