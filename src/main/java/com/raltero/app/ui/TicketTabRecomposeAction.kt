package com.raltero.app.ui

import androidx.compose.runtime.Composable

// Re-runs the ticket tab when its recompose scope is invalidated.
internal class TicketTabRecomposeAction {
    @Composable
    operator fun invoke() {
        // No arguments are captured, so each restart calls TicketTab the same way.
        TicketTab()
    }
}
