/*
 * Hides the search dialog by writing false to its shared visibility state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CloseSearchDialogAction(
    private val showSearchDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSearchDialog.value = false
    }
}
