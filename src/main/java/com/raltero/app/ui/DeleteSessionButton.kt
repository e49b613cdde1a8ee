/*
 * Composable red text button that confirms a deletion. Its click runs DeleteSessionAction, which
 * deletes the session by id through the view model and then sets the shared pending-deletion state
 * to null.
 */
package com.raltero.app.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.raltero.app.data.Session
import com.raltero.app.viewmodel.HomeViewModel

internal class DeleteSessionButton(
    private val viewModel: HomeViewModel,
    private val session: Session,
    private val sessionToDelete: MutableState<Session?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // The handler is built anew on each recomposition rather than remembered. It captures this
        // exact session, so every button deletes its own session.
        val onClick: () -> Unit = DeleteSessionAction(viewModel, session, sessionToDelete);
        TextButton(
            onClick = onClick,
            colors = ButtonDefaults.textButtonColors(contentColor = Color.Red),
            content = RecentSessionsScreenLambda3.content,
        );
    }
}
