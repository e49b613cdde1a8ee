/*
 * Text-change callback that writes each new value straight into the accessKey state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderAccessKeyChange(
    private val accessKey: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String): Unit { accessKey.value = it }
}
