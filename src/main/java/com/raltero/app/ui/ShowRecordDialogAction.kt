/*
 * A no-argument callback that opens the record dialog by setting its shared state flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowRecordDialogAction(private val showRecordDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showRecordDialog.value = true
    }
}
