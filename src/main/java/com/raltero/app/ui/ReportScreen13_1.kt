/*
 * A callback that only sets the shared desensitize-dialog flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ReportScreen13_1(private val showDesensitizeDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDesensitizeDialog.value = false
    }
}
