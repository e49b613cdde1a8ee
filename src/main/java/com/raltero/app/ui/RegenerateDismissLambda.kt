/*
 * Hides the regenerate dialog by setting its visibility state to false, the same as
 * RegenerateCancelLambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Hides the regenerate dialog.
internal class RegenerateDismissLambda(
    private val showRegenerateDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRegenerateDialog.value = false
    }
}
