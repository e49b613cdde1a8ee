/*
 * Holds a composable lambda with an empty body; calling it renders nothing at all.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

object AdaptiveLayoutLambda4 {
    val content: @Composable () -> Unit = {}
}
