/*
 * Shows a close button that hides portrait feedback through PortraitFeedbackDismiss, and is
 * disabled while portraitState reports submitting.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.viewmodel.PortraitUiState

internal class PortraitFeedbackButton(
    private val showPortraitFeedback: MutableState<Boolean>,
    private val portraitState: State<PortraitUiState>,
) {
    @Composable
    fun Content() {
        // Remembered so recompositions reuse one callback instead of allocating a new one each
        // time.
        val dismiss = remember { PortraitFeedbackDismiss(showPortraitFeedback) }
        TextButton(
            onClick = dismiss,
            enabled = !portraitState.value.submitting,
        ) {
            Text("关闭")
        }
    }
}
