/*
 * Cycles the grid mode 0→1→2→0; from 2, (2 + 1) % 3 wraps back to 0.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun gridModeToggle(gridMode: MutableState<Int>) {
    gridMode.value = (gridMode.value + 1) % 3
}
