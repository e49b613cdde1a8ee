/*
 * Opens the assign-category dialog by setting its visibility state to true; it never closes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowAssignCategoryDialog(private val showAssignCategoryDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showAssignCategoryDialog.value = true
    }
}
