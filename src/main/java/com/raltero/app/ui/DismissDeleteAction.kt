/*
 * Function object that sets the shared session-to-delete state to null; CancelDeleteButton
 * remembers it as its click handler.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Session

internal class DismissDeleteAction(
    private val sessionToDelete: MutableState<Session?>,
) : () -> Unit {
    override fun invoke(): Unit {
        sessionToDelete.value = null;
    }
}
