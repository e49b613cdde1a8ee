/*
 * Callable action that shows the role dialog by setting the shared state flag to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class ShowRoleDialogAction(
    private val showRoleDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        showRoleDialog.value = true
    }
}
