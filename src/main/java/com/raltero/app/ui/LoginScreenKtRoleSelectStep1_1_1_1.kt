/*
 * Click handler that always reports the fixed role value "professional".
 */
package com.raltero.app.ui

internal class LoginScreenKtRoleSelectStep1_1_1_1(
    private val onRoleSelect: Function1<String, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onRoleSelect("professional")
    }
}
