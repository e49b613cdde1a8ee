/*
 * Click handler bound to one profession id, which it passes to onProfessionSelect on every call.
 */
package com.raltero.app.ui

internal class LoginScreenKtRoleSelectStep1_2_1_1_1_1_1(
    private val onProfessionSelect: Function1<String, Unit>,
    private val id: String
) : Function0<Unit> {
    override fun invoke() {
        onProfessionSelect(id)
    }
}
