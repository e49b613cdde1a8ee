/*
 * Holds a composable lambda whose body is empty, so calling it draws nothing on screen.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

object AdaptiveLayoutLambda2 {
    val content: @Composable () -> Unit = {}
}
