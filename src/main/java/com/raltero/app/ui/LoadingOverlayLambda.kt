/*
 * Callable object that renders LoadingOverlay with its stored text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

open class LoadingOverlayLambda(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingOverlay(text)
         }
    }
