/*
 * A composable text button whose click runs ReportScreen14_1, which closes the dialog and then
 * desensitizes; the button's content comes from ReportScreenLambda10.content.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportScreen14(private val viewModel: ReportViewModel, private val showDesensitizeDialog: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = ReportScreen14_1(viewModel, showDesensitizeDialog), content = ReportScreenLambda10.content)
    }
}
