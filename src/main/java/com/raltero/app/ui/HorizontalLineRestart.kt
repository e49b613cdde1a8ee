package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Holds no state; it only serves as the receiver for Restart.
 */
internal object HorizontalLineRestart

// Recomposes HorizontalLine when its restart scope is invalidated.
@Composable
internal fun HorizontalLineRestart.Restart() {
    HorizontalLine()
}
