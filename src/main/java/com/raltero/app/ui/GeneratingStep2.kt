/*
 * Composable function object that renders ScreenComposables.GeneratingStep, with no arguments,
 * when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class GeneratingStep2 : @Composable () -> Unit {
    @Composable
    override fun invoke() = ScreenComposables.GeneratingStep()
}
