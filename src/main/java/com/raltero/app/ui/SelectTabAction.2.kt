package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Each tab keeps its own index i and sets it even when already selected.
 */
class SelectTabAction(
    private val i: Int,
    private val tabIndex: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        tabIndex.value = i
    }
}
