/*
 * Appends each streamed chunk to a buffer and publishes the whole text received so far to
 * _lastAnswer.
 */
package com.raltero.app.viewmodel

/** 流式 delta 回调：将增量拼接到 StringBuilder，并更新 lastAnswer。 */
internal class SendQuestionDelta(
    private val sb: StringBuilder,
    private val `$owner`: PhotoHelpViewModel
) : (String) -> Unit {
    override fun invoke(delta: String) {
        sb.append(delta)
        `$owner`._lastAnswer.value = sb.toString()
    }
}
