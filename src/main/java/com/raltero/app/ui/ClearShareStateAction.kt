/*
 * Resets the share flow by clearing the app-wide pending share URI, hiding the choice sheet and
 * dropping the screen's own copy of the URI.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState

class ClearShareStateAction(
    private val showShareChoiceSheet: MutableState<Boolean>,
    private val pendingShareUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        SharedUiState.pendingShareUri.value = null
        showShareChoiceSheet.value = false
        pendingShareUri.value = null
    }
}
