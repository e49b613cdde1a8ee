/*
 * Click handler that asks the view model to delete the given session by its id and then clears the
 * pending-deletion state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Session
import com.raltero.app.viewmodel.HomeViewModel

internal class DeleteSessionAction(
    private val viewModel: HomeViewModel,
    private val session: Session,
    private val sessionToDelete: MutableState<Session?>,
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.deleteSession(session.id);
        // This runs after the delete request, so the pending state ends only once deletion has
        // been asked for.
        sessionToDelete.value = null;
    }
}
