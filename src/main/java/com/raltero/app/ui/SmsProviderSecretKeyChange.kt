/*
 * Text-change callback that writes each new value straight into the secretKey state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderSecretKeyChange(
    private val secretKey: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String): Unit { secretKey.value = it }
}
