/*
 * Builds the confirm button of the dislike dialog. Its click sends the dislike and closes the
 * dialog through PracticeMessageBubbleDislikeConfirm.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Message

internal class PracticeMessageBubbleDislikeButton(
    private val onDislike: ActionHandler,
    private val msg: Message,
    private val reasonText: MutableState<String>,
    private val showDislikeDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on onDislike and msg only, so the handler is rebuilt when either changes. The
        // reason is read from state at click time, not captured here.
        val onConfirm = remember(onDislike, msg) {
            PracticeMessageBubbleDislikeConfirm(onDislike, msg, reasonText, showDislikeDialog)
        }
        TextButton(onClick = onConfirm, content = { TextButton1() })
    }
}
