/*
 * Holds onBack and composes UserAgreementScreen with it when invoked as a composable.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class UserAgreementUpdateLambda(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        UserAgreementScreen(onBack = onBack)
    }
}
