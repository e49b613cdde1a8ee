/*
 * Composable wrapper that renders HotwordLibraryScreen again with the same onBack callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class HotwordLibraryScreenRetryLambda(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        HotwordLibraryScreen(onBack)
    }
}
