/*
 * Function object that forwards each invocation to the privacy-policy navigation callback.
 */
package com.raltero.app.ui

internal class LoginPrivacyClick(private val onNavigateToPrivacyPolicy: () -> Unit) : () -> Unit {
    override fun invoke() =
                            onNavigateToPrivacyPolicy()
}
