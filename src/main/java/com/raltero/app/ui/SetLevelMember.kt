/*
 * Click handler that writes "member" into the given selected-level state holder.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SetLevelMember(
    private val selectedLevel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedLevel.value = "member"
    }
}
