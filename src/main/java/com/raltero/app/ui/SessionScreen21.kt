/*
 * Renders the model download button. A click clears the pending flags and starts a download with
 * the stored context. The button's enabled state and its label ("downloading..." or "download
 * model") both follow the observed modelDownloading flag.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen21(
    private val viewModel: SessionViewModel,
    private val sessionContext: Context,
    private val uiState: State<SessionUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The check inside the click handler and the enabled flag both stop a second download from
        // starting while one is running.
        TextButton(
            onClick = {
                // Only start a download when none is running
                if (!uiState.value.modelDownloading) {
                    viewModel.clearPendingFlags(); viewModel.startModelDownload(sessionContext)
                }
            },
            enabled = !uiState.value.modelDownloading
        ) { Text(if (uiState.value.modelDownloading) "下载中..." else "下载模型") }
    }
}
