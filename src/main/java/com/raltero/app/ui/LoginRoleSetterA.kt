/*
 * Setter function object that replaces the shared selectedRole MutableState with each string it
 * receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class LoginRoleSetterA(private val selectedRole: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
                        selectedRole.value = it
    }
}
