/*
 * The confirm action closes the desensitize dialog first and then calls the view model's
 * desensitize.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportScreen14_1(private val viewModel: ReportViewModel, private val showDesensitizeDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDesensitizeDialog.value = false
        viewModel.desensitize()
    }
}
