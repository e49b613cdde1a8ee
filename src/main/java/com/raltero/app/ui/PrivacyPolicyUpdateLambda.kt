/*
 * Wraps PrivacyPolicyScreen, passing the stored onBack so it composes without arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class PrivacyPolicyUpdateLambda(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        PrivacyPolicyScreen(onBack = onBack)
    }
}
