/*
 * Click handler that reports a dislike with the message id, the content and the reason text as it
 * stands at click time, then hides the dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Message

internal class PracticeMessageBubbleDislikeConfirm(
    private val onDislike: ActionHandler,
    private val msg: Message,
    private val reasonText: MutableState<String>,
    private val showDislikeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onDislike(msg.id, msg.content, reasonText.value)
        showDislikeDialog.value = false
    }
}
