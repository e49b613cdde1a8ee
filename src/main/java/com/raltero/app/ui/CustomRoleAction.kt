/*
 * Switches to custom role entry by showing the custom input and blanking any previously picked
 * preset role.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CustomRoleAction(
    private val showCustomRole: MutableState<Boolean>,
    private val helpRole: MutableState<String>,
) : Function0<Unit> {
    @Override
    override fun invoke() {
        showCustomRole.value = true
        helpRole.value = ""
    }
}
