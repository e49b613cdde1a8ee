/*
 * Function object that sets the shared session-to-delete state to null when invoked, dropping any
 * pending deletion.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Session

internal class ClearSessionToDelete(
    private val sessionToDelete: MutableState<Session?>,
) : () -> Unit {
    override fun invoke(): Unit {
        sessionToDelete.value = null
    }
}
