/*
 * Holds a composable lambda with an empty body, so invoking it emits no UI at all.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

object AdaptiveLayoutLambda1 {
    val content: @Composable () -> Unit = {}
}
