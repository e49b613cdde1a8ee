package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Copies every string it is given into editPosition unchanged, with no trimming or checks.
 */
class SetEditPosition(
    private val editPosition: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editPosition.value = string
    }
}
