/*
 * Composes mainLambda2 with the given window size class exposed through LocalWindowSizeClass, so
 * content inside can read it.
 */
package com.raltero.app

import androidx.compose.runtime.Composable
import com.raltero.app.ui.LocalWindowSizeClass

class OnCreateContent(private val windowSizeClass: androidx.compose.material3.windowsizeclass.WindowSizeClass) {
    @Composable
    operator fun invoke() = androidx.compose.runtime.CompositionLocalProvider(LocalWindowSizeClass provides windowSizeClass) { mainLambda2() }
}
