package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanState
import kotlin.jvm.functions.Function0

internal class CopyResultLambda(
    private val state: DocumentScanState,
    private val showJson: MutableState<Boolean>,
    private val context: Context,
) : Function0<Unit> {
    /**
     * showJson is read at click time, so the copied text follows the current toggle; a non-Success
     * state throws ClassCastException.
     */
    override fun invoke() {
        copyToClipboard(
            context,
            if (showJson.value) {
                (state as DocumentScanState.Success).jsonResult
            } else {
                (state as DocumentScanState.Success).plainText
            },
        )
    }
}
