/*
 * Re-asks the last question once, when the composable first enters composition. It drops a
 * trailing assistant turn from both the displayed history and the API message list, restores the
 * question text, and sends it again.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
private fun ColumnScope.PhotoHelpRetryAction(viewModel: PhotoHelpViewModel) {
    val history = viewModel.history
    val snapshot = history.value
    val lastUserMsg = snapshot.lastOrNull { it.role == "user" }
    val h = history
    val question = viewModel.questionText
    // Falls back to the trimmed current question when the history holds no user message; if both
    // are blank, nothing happens.
    val restored = lastUserMsg?.content ?: question.value.trim()
    LaunchedEffect(Unit) {
    if (restored.isNotBlank()) {
        // 去掉末尾的助手回答后重新提问
        h.value = h.value.filterIndexed { i, m ->
            i != h.value.lastIndex || m.role != "assistant"
        }
        val apiMessages = viewModel.apiMessages
        if (apiMessages.isNotEmpty() && apiMessages.last()["role"] == "assistant") {
            apiMessages.removeAt(apiMessages.lastIndex)
        }
        question.value = restored
        viewModel.sendQuestion()
    }
    }
}
