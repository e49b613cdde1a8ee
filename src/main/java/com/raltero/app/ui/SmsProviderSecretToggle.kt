package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderSecretToggle(
    private val showSecret: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call inverts the state reported by isSecretShown, so repeated taps alternate.
     */
    override fun invoke(): Unit { showSecret.value = DisplayFormatter.isSecretShown(showSecret).not() }
}
