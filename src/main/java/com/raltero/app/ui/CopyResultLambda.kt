/*
 * Copies a successful scan result to the clipboard, as raw JSON or as plain text depending on the
 * showJson toggle.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanUiState
import kotlin.jvm.functions.Function0

internal class CopyResultLambda(
    private val state: DocumentScanUiState,
    private val showJson: MutableState<Boolean>,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // Both branches cast to Success, so this handler is only valid while state is Success.
        copyToClipboard(
            context,
            if (showJson.value) {
                (state as DocumentScanUiState.Success).rawJson
            } else {
                (state as DocumentScanUiState.Success).plainText
            },
        )
    }
}
