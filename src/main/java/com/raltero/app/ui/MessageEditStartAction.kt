/*
 * Marks msg as the message being edited by writing its id and content into the view model's state.
 * Both values are read before update, so a retried update lambda only copies them.
 */
package com.raltero.app.ui

import com.raltero.app.data.Message
import com.raltero.app.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.update

internal class MessageEditStartAction(
    private val viewModel: ReportViewModel,
    private val msg: Message
) : () -> Unit {
    override fun invoke() {
        val msgId = msg.id
        val msgContent = msg.content
        viewModel.mutableUiState.update { s ->
            s.copy(editingMessageId = msgId, editingMessageContent = msgContent)
        }
    }
}
