/*
 * Hides the regenerate dialog by setting its shared visibility state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Hides the regenerate dialog.
internal class RegenerateCancelLambda(
    private val showRegenerateDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRegenerateDialog.value = false
    }
}
