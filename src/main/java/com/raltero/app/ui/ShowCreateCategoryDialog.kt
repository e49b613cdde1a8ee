/*
 * Opens the create-category dialog by setting its visibility state to true; it never closes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ShowCreateCategoryDialog(private val showCreateCategoryDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCreateCategoryDialog.value = true
    }
}
