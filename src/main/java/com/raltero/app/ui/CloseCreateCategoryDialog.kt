/*
 * A callback that hides the create-category dialog by setting the shared showCreateCategoryDialog
 * flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseCreateCategoryDialog(
    private val showCreateCategoryDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showCreateCategoryDialog.value = false
    }
}
