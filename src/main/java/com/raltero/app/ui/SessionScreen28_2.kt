/*
 * Composable confirm button labelled 确定 ("OK"). Tapping it runs SessionScreen28_2_1, which calls
 * resetUiState on the view model.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen28_2(
    val viewModel: SessionViewModel
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = SessionScreen28_2_1(viewModel)) {
            Text(text = "确定")
        }
    }
}
