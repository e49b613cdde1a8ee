/*
 * Shows the client-side role label from the session state in 11 sp text; reading uiState.value
 * during composition makes the text follow state changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionUiState

/** 客户方角色显示 */
private class CliLabelText(
    private val uiState: State<SessionUiState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(uiState.value.cliLabel, fontSize = 11.sp)
    }
}
