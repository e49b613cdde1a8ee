/*
 * Function object that forwards each invocation to the user-agreement navigation callback.
 */
package com.raltero.app.ui

internal class LoginAgreementClick(private val onNavigateToUserAgreement: () -> Unit) : () -> Unit {
    override fun invoke() =
                            onNavigateToUserAgreement()
}
