/*
 * Hide-dialog callback usable wherever a plain () -> Unit is expected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class AssignDialogDismiss(private val showAssignCategoryDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAssignCategoryDialog.value = false
    }
}
