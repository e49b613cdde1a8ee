/*
 * Wraps a PracticeMessageBubble call in a composable function object. It forwards the message,
 * mode, maximum bubble width and both handlers unchanged and in the same order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.Message

internal class PracticeMessageBubbleCall(
    private val msg: Message,
    private val mode: String,
    private val bubbleMaxWidth: Float,
    private val onLike: LikeHandler,
    private val onDislike: ActionHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PracticeMessageBubble(
            msg,
            mode,
            bubbleMaxWidth,
            onLike,
            onDislike
        )
    }
}
