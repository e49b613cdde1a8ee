/*
 * Creates grid-mode state starting at 1, the value GridOverlayDrawer draws as a thirds grid.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object GridModeInitializer : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
