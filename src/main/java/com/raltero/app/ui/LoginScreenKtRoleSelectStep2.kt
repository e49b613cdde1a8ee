/*
 * Stores the current role and profession selections along with the three callbacks, and redraws
 * RoleSelectStep with them when invoked; only these stored values reach the call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class LoginScreenKtRoleSelectStep2(
    private val selectedRole: String,
    private val selectedProfession: String,
    private val onRoleSelect: Function1<String, Unit>,
    private val onProfessionSelect: Function1<String, Unit>,
    private val onComplete: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        RoleSelectStep(selectedRole, selectedProfession, onRoleSelect, onProfessionSelect, onComplete)
    }
}
