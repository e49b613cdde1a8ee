/*
 * Click handler that writes "lifetime" into the given selected-level state holder.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SetLevelLifetime(
    private val selectedLevel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedLevel.value = "lifetime"
    }
}
