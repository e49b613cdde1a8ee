package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderSecretToggle(
    private val showSecret: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call inverts showSecret, so repeated taps alternate.
     */
    override fun invoke(): Unit { showSecret.value = showSecret.value.not() }
}
