/*
 * Switch callback that writes each new Boolean straight into the enabled state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderEnabledChange(
    private val enabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean): Unit { enabled.value = it }
}
