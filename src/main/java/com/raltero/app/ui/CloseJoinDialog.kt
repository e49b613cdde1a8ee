/*
 * Callable that hides the join dialog by setting its shared visibility flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseJoinDialog(
    private val showJoinDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showJoinDialog.value = false
    }
}
