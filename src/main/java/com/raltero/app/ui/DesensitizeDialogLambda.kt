/*
 * Renders a text button whose click handler is built from the desensitize dialog's visibility
 * state, and whose content is ReportScreenLambda9 applied to the button's row scope.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Button that closes the desensitize dialog.
internal class DesensitizeDialogLambda(
    private val showDesensitizeDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = ReportScreen15_1_1(showDesensitizeDialog),
            content = { ReportScreenLambda9(this) },
        )
    }
}
