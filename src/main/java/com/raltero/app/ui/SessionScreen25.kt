/*
 * Renders the end-session dialog's confirm button. A click closes the dialog and ends the session
 * with the trimmed requirement text. The new id is forwarded to onEndSession, and the input is
 * then emptied.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen25(
    private val viewModel: SessionViewModel,
    private val showEndDialog: MutableState<Boolean>,
    private val onEndSession: (String) -> Unit,
    private val userRequirement: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The requirement is trimmed only for the endSession call, and the stored text is reset
        // afterwards.
        TextButton(onClick = { showEndDialog.value = false
                                    viewModel.endSession(userRequirement.value.trim()) { id -> onEndSession(id) }
                                    userRequirement.value = "" }) { Text("结束并生成总结") }
    }
}
