/*
 * Click action for a preset role that stores that option as the help role and hides the custom
 * role input.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class RoleOptionAction(
    private val option: String,
    private val helpRole: MutableState<String>,
    private val showCustomRole: MutableState<Boolean>,
) : Function0<Unit> {
    @Override
    override fun invoke() {
        helpRole.value = option
        showCustomRole.value = false
    }
}
