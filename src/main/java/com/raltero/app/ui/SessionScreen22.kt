/*
 * Renders a cancel button that only clears the view model's pending flags. It is disabled while
 * modelDownloading is true, so it cannot be pressed during a running model download.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen22(
    private val viewModel: SessionViewModel,
    private val uiState: State<SessionUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { viewModel.clearPendingFlags() }, enabled = !uiState.value.modelDownloading) { Text("取消") }
    }
}
