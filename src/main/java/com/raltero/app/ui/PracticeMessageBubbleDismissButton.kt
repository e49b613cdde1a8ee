/*
 * Builds the dismiss button of the dislike dialog. It hides the dialog through
 * PracticeMessageBubbleDismissAction and sends nothing.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PracticeMessageBubbleDismissButton(
    private val showDislikeDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered without keys, so the action made in the first composition is reused for every
        // later click.
        val dismiss = remember {
            PracticeMessageBubbleDismissAction(showDislikeDialog)
        }
        TextButton(onClick = dismiss, content = { TextButton2() })
    }
}
