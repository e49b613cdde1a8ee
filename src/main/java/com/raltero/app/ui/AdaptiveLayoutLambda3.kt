/*
 * Holds a composable lambda with no statements, so invoking it emits no UI elements.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

object AdaptiveLayoutLambda3 {
    val content: @Composable () -> Unit = {}
}
