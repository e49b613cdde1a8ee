/*
 * Renders a cancel text button that sets the shared session-to-delete state to null without
 * deleting anything. The click handler is remembered, so one instance is kept across
 * recompositions.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Session

internal class CancelDeleteButton(
    private val sessionToDelete: MutableState<Session?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        TextButton(
            onClick = remember { DismissDeleteAction(sessionToDelete) },
            content = RecentSessionsScreenLambda4.content,
        );
    }
}
